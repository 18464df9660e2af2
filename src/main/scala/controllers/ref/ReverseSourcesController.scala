/*
 * Pairs a call to SourcesController.list, on an instance taken from the global settings or
 * DefaultGlobal, with a parameterless GET route description at the prefix plus sources.
 */
import Routes.{prefix => _prefix}
import play.core.Router._

import play.api.mvc._

package controllers.ref {

    class ReverseSourcesController {
    

        def list(): HandlerRef[_] = {
            new HandlerRef(
                play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.SourcesController]).list(), HandlerDef(this.getClass.getClassLoader, "", "controllers.SourcesController", "list", Seq(), "GET", """ Sources""", _prefix + """sources""")
            )
        }
    

    }

}
