/*
 * Builds a handler reference to the OpenSearch index action, called directly on the controller
 * object, for a parameterless GET at prefix plus opensearch.xml.
 */
import Routes.prefix
import play.core.Router.HandlerDef

import play.api.mvc._

package controllers.ref {

class ReverseOpenSearchController {

def index(): HandlerRef[_] = {
        new HandlerRef(
          controllers.OpenSearchController.index(), HandlerDef(this.getClass.getClassLoader, "", "controllers.OpenSearchController", "index", Seq(), "GET", """""", prefix + """opensearch.xml""")
        )
}
                            

}
                          
}
