/*
 * Builds a handler reference for each user-management action of UsersController, joining the
 * action's result with a description of its route. Every method looks up the controller from the
 * running application's global settings, or from DefaultGlobal when no application is started,
 * then calls the matching action. The paired HandlerDef records the class loader, controller and
 * method names, parameter types, HTTP verb, route comment and a path that starts with
 * Routes.prefix. No state is kept between calls, and each call fetches the controller again.
 */
import play.api.mvc.HandlerRef
import play.core.Router

import _root_.controllers.UsersController

package controllers.ref {

  // Handler references to the UsersController actions, each paired with its route definition
  class ReverseUsersController {

    /**
     * The username pattern [^/]+ matches exactly one path segment, so "ann" gives
     * system/users/save/ann, while a name containing a slash cannot match. Seq(classOf[String])
     * must agree with the action's single String parameter.
     */
    def saveChanges(username:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[UsersController]).saveChanges(username),
      Router.HandlerDef(this.getClass.getClassLoader, "", "controllers.UsersController", "saveChanges", Seq(classOf[String]), "POST", """""", Routes.prefix + """system/users/save/$username<[^/]+>""")
    )

    /**
     * Shares the system/users path with index, so only the verb tells the two apart: POST here and
     * GET there.
     */
    def create(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[UsersController]).create(),
      Router.HandlerDef(this.getClass.getClassLoader, "", "controllers.UsersController", "create", Seq(), "POST", """""", Routes.prefix + """system/users""")
    )

    def newUserForm(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[UsersController]).newUserForm(),
      Router.HandlerDef(this.getClass.getClassLoader, "", "controllers.UsersController", "newUserForm", Seq(), "GET", """""", Routes.prefix + """system/users/new""")
    )

    def resetPermissions(username:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[UsersController]).resetPermissions(username),
      Router.HandlerDef(this.getClass.getClassLoader, "", "controllers.UsersController", "resetPermissions", Seq(classOf[String]), "POST", """""", Routes.prefix + """system/users/resetpermissions/$username<[^/]+>""")
    )

    def changePassword(username:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[UsersController]).changePassword(username),
      Router.HandlerDef(this.getClass.getClassLoader, "", "controllers.UsersController", "changePassword", Seq(classOf[String]), "POST", """""", Routes.prefix + """system/users/password/$username<[^/]+>""")
    )

    def editUserForm(username:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[UsersController]).editUserForm(username),
      Router.HandlerDef(this.getClass.getClassLoader, "", "controllers.UsersController", "editUserForm", Seq(classOf[String]), "GET", """""", Routes.prefix + """system/users/edit/$username<[^/]+>""")
    )

    /**
     * Deletion is routed as POST, and that verb is what this HandlerDef records.
     */
    def delete(username:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[UsersController]).delete(username),
      Router.HandlerDef(this.getClass.getClassLoader, "", "controllers.UsersController", "delete", Seq(classOf[String]), "POST", """""", Routes.prefix + """system/users/delete/$username<[^/]+>""")
    )

    /**
     * This is the only handler here with route comment text, " Users", which is kept with its
     * leading space.
     */
    def index(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[UsersController]).index(),
      Router.HandlerDef(this.getClass.getClassLoader, "", "controllers.UsersController", "index", Seq(), "GET", """ Users""", Routes.prefix + """system/users""")
    )

  }

}
