/*
 * Pairs SystemController.index(page), on an instance obtained through the global settings or
 * DefaultGlobal, with a GET route description at the prefix plus system.
 */
import Routes.{prefix => _prefix}
import play.core.Router._

import play.api.mvc._

package controllers.ref {

    class ReverseSystemController {
    

        /**
         * page is a java.lang.Integer, which matches the single parameter type recorded in the
         * route description.
         */
        def index(page:Integer): HandlerRef[_] = {
            new HandlerRef(
                play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.SystemController]).index(page), HandlerDef(this.getClass.getClassLoader, "", "controllers.SystemController", "index", Seq(classOf[Integer]), "GET", """ System""", _prefix + """system""")
            )
        }
    

    }

}
