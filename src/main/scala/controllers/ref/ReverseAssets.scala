/*
 * Pairs a call to controllers.Assets.at(path, file) with a GET route description whose pattern is
 * the router prefix followed by robots.txt.
 */
import Routes.{prefix => _prefix}
import play.core.Router._

import play.api.mvc._

package controllers.ref {

    class ReverseAssets {
    

        def at(path:String, file:String): HandlerRef[_] = {
            new HandlerRef(
                controllers.Assets.at(path, file), HandlerDef(this.getClass.getClassLoader, "", "controllers.Assets", "at", Seq(classOf[String], classOf[String]), "GET", """""", _prefix + """robots.txt""")
            )
        }
    

    }

}
