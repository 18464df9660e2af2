/*
 * Pairs the import and listing actions of GrokPatternsController with route metadata. Each call
 * returns a HandlerRef naming the controller, method, HTTP verb and path under Routes.prefix. The
 * controller instance comes from the running application's global, or from DefaultGlobal when no
 * application is running.
 */
import play.core.Router.HandlerDef

package controllers.ref {

class ReverseGrokPatternsController {

    
  /**
   * Neither action takes arguments, so each HandlerDef carries an empty parameter-type list.
   */
  def upload(): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.GrokPatternsController]).upload(), HandlerDef(this.getClass.getClassLoader, "", "controllers.GrokPatternsController", "upload", Seq(), "POST", """""", Routes.prefix + """system/grokpatterns/import""")
    )
  }
            
  def index(): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.GrokPatternsController]).index(), HandlerDef(this.getClass.getClassLoader, "", "controllers.GrokPatternsController", "index", Seq(), "GET", """""", Routes.prefix + """system/grokpatterns""")
    )
  }
            
    
}

}
