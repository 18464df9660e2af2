/*
 * Builds handler references for three GET actions of MessagesController, each pairing the action's
 * result with a HandlerDef that records the controller, method, parameter types, HTTP verb, route
 * comment and path pattern under the shared prefix. Each method resolves the controller instance
 * through the running application's global settings, or through DefaultGlobal when no application
 * is running.
 */
import Routes.prefix
import play.core.Router.HandlerDef

import play.api.mvc._

package controllers.ref {

class ReverseMessagesController {

def single(index:String, id:String): HandlerRef[_] = {
        // The action is called at once with the given arguments. In the pattern, each <[^/]+>
        // matches one non-empty path segment without slashes, so the index and id values cannot
        // contain '/'.
        new HandlerRef(
          play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance[controllers.MessagesController](classOf[controllers.MessagesController]).single(index, id), HandlerDef(this.getClass.getClassLoader, "", "controllers.MessagesController", "single", Seq(classOf[String], classOf[String]), "GET", """ API: Messages""", prefix + """a/messages/$index<[^/]+>/$id<[^/]+>""")
        )
}
                            

def partial(index:String, id:String): HandlerRef[_] = {
        // Unlike single, this pattern has no leading a/ and ends in /partial; for example, it
        // matches messages/x/7/partial after the prefix.
        new HandlerRef(
          play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance[controllers.MessagesController](classOf[controllers.MessagesController]).partial(index, id), HandlerDef(this.getClass.getClassLoader, "", "controllers.MessagesController", "partial", Seq(classOf[String], classOf[String]), "GET", """""", prefix + """messages/$index<[^/]+>/$id<[^/]+>/partial""")
        )
}
                            

def analyze(index:String, id:String, field:String): HandlerRef[_] = {
        // The three String classes in the HandlerDef follow the call order and line up with the
        // pattern's three segments, as in a/analyze/x/7/body.
        new HandlerRef(
          play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance[controllers.MessagesController](classOf[controllers.MessagesController]).analyze(index, id, field), HandlerDef(this.getClass.getClassLoader, "", "controllers.MessagesController", "analyze", Seq(classOf[String], classOf[String], classOf[String]), "GET", """ API: Message analyzing""", prefix + """a/analyze/$index<[^/]+>/$id<[^/]+>/$field<[^/]+>""")
        )
}
                            

}
                          
}
