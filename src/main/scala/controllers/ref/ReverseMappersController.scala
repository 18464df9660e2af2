/*
 * Returns a HandlerRef tying MappersController.index, fetched from the running application's
 * global or DefaultGlobal, to GET on system/mappers under Routes.prefix.
 */
import play.core.Router.HandlerDef

package controllers.ref {

class ReverseMappersController {

    
  def index(): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.MappersController]).index(), HandlerDef(this.getClass.getClassLoader, "", "controllers.MappersController", "index", Seq(), "GET", """""", Routes.prefix + """system/mappers""")
    )
  }
            
    
}

}
