/*
 * Builds references to the stream actions of StreamsController, so that callers can reach each
 * action together with a description of its route. Each method finds the controller instance
 * through the running application's global settings, or through DefaultGlobal when no application
 * is running, and calls the matching action. It then pairs the result with a HandlerDef that
 * records the controller name, method name, parameter types, HTTP verb and path pattern. The
 * methods hold no shared state and need no call order.
 */
import play.api.{ DefaultGlobal, Play }
import play.api.mvc.HandlerRef
import play.core.Router.HandlerDef

package controllers.ref {

  /**
   * Each method reads Routes.prefix afresh, so every path pattern follows whatever that prefix is
   * at call time.
   */
  class ReverseStreamsController {

    /**
     * The only route here with a non-empty comment string, " Streams", which is carried into its
     * HandlerDef.
     */
    def index(): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.StreamsController]).index(), HandlerDef(this.getClass.getClassLoader, "", "controllers.StreamsController", "index", Seq(), "GET", """ Streams""", Routes.prefix + """streams""")
    )
  
    /**
     * The segment <[^/]+> matches one or more characters other than a slash; if Routes.prefix were
     * "/", then "/streams/abc/edit" would give stream_id "abc", while "/streams//edit" would not
     * match.
     */
    def edit(stream_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.StreamsController]).edit(stream_id), HandlerDef(this.getClass.getClassLoader, "", "controllers.StreamsController", "edit", Seq(classOf[String]), "GET", """""", Routes.prefix + """streams/$stream_id<[^/]+>/edit""")
    )
  
    /**
     * Shares the path streams/new with newStream; only the verb, POST here, tells the two apart.
     */
    def create(): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.StreamsController]).create(), HandlerDef(this.getClass.getClassLoader, "", "controllers.StreamsController", "create", Seq(), "POST", """""", Routes.prefix + """streams/new""")
    )
  
    def pause(stream_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.StreamsController]).pause(stream_id), HandlerDef(this.getClass.getClassLoader, "", "controllers.StreamsController", "pause", Seq(classOf[String]), "GET", """""", Routes.prefix + """streams/$stream_id<[^/]+>/pause""")
    )
  
    /**
     * Shares its path with cloneStreamForm; this one is reached by POST, the form by GET.
     */
    def cloneStream(stream_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.StreamsController]).cloneStream(stream_id), HandlerDef(this.getClass.getClassLoader, "", "controllers.StreamsController", "cloneStream", Seq(classOf[String]), "POST", """""", Routes.prefix + """streams/$stream_id<[^/]+>/clone""")
    )
  
    /**
     * Declared with the GET verb, like pause and resume.
     */
    def delete(stream_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.StreamsController]).delete(stream_id), HandlerDef(this.getClass.getClassLoader, "", "controllers.StreamsController", "delete", Seq(classOf[String]), "GET", """""", Routes.prefix + """streams/$stream_id<[^/]+>/delete""")
    )
  
    /**
     * Uses POST, unlike edit, which declares GET on a path ending in /edit.
     */
    def update(stream_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.StreamsController]).update(stream_id), HandlerDef(this.getClass.getClassLoader, "", "controllers.StreamsController", "update", Seq(classOf[String]), "POST", """""", Routes.prefix + """streams/$stream_id<[^/]+>/update""")
    )
  
    /**
     * The GET counterpart of create on the same path.
     */
    def newStream(): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.StreamsController]).newStream(), HandlerDef(this.getClass.getClassLoader, "", "controllers.StreamsController", "newStream", Seq(), "GET", """""", Routes.prefix + """streams/new""")
    )
  
    def resume(stream_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.StreamsController]).resume(stream_id), HandlerDef(this.getClass.getClassLoader, "", "controllers.StreamsController", "resume", Seq(classOf[String]), "GET", """""", Routes.prefix + """streams/$stream_id<[^/]+>/resume""")
    )
  
    def cloneStreamForm(stream_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.StreamsController]).cloneStreamForm(stream_id), HandlerDef(this.getClass.getClassLoader, "", "controllers.StreamsController", "cloneStreamForm", Seq(classOf[String]), "GET", """""", Routes.prefix + """streams/$stream_id<[^/]+>/clone""")
    )
  
  }


}
