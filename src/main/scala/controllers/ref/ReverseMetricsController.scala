/*
 * Builds handler references for three metrics actions, each pairing a call on a MetricsController
 * instance with a GET route description under the router prefix. The instance comes from the
 * running application's global settings, or from DefaultGlobal when no application is running.
 */
import Routes.{prefix => _prefix}
import play.core.Router._

import play.api.mvc._

package controllers.ref {

    class ReverseMetricsController {
    

        /**
         * The pattern $node_id<[^/]+> matches exactly one path segment, so node_id "n1" fits
         * system/metrics/node/n1, while a value containing a slash does not.
         */
        def ofNode(node_id:String, prefilter:String): HandlerRef[_] = {
            new HandlerRef(
                play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.MetricsController]).ofNode(node_id, prefilter), HandlerDef(this.getClass.getClassLoader, "", "controllers.MetricsController", "ofNode", Seq(classOf[String], classOf[String]), "GET", """""", _prefix + """system/metrics/node/$node_id<[^/]+>""")
            )
        }
    

        /**
         * Only prefilter is passed on, since the master route has no path parameter.
         */
        def ofMasterNode(prefilter:String): HandlerRef[_] = {
            new HandlerRef(
                play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.MetricsController]).ofMasterNode(prefilter), HandlerDef(this.getClass.getClassLoader, "", "controllers.MetricsController", "ofMasterNode", Seq(classOf[String]), "GET", """""", _prefix + """system/metrics/master""")
            )
        }
    

        def ofRadio(radio_id:String, prefilter:String): HandlerRef[_] = {
            new HandlerRef(
                play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.MetricsController]).ofRadio(radio_id, prefilter), HandlerDef(this.getClass.getClassLoader, "", "controllers.MetricsController", "ofRadio", Seq(classOf[String], classOf[String]), "GET", """""", _prefix + """system/metrics/radio/$radio_id<[^/]+>""")
            )
        }
    

    }

}
