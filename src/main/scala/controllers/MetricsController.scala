/*
 * Shows the metrics of a node, of the master node or of a radio. The table is sorted by name and
 * keeps only names starting with the prefilter; a null prefilter keeps all.
 */
package controllers

import org.graylog2.restclient.lib.ApiClient
import play.api.libs.json.JsValue

class MetricsController extends AuthenticatedController {

  def ofNode(node_id: String, prefilter: String) = metrics("node " + node_id, "/nodes/" + node_id, prefilter)

  def ofMasterNode(prefilter: String) = page { user => request =>
    // Uses the first node the API lists as master, then applies the built action to the same
    // request.
    ApiClient.list("/nodes", "master" -> "true").flatMap(masters => metrics("master node", "/nodes/" + (masters.head \ "id").as[String], prefilter)(request))
  }

  def ofRadio(radio_id: String, prefilter: String) = metrics("radio " + radio_id, "/radios/" + radio_id, prefilter)

  private def metrics(of: String, path: String, prefilter: String) = page { user => _ =>
    found(ApiClient.get(path + "/metrics")) { json =>
      // Sorts by metric name; with prefilter jvm, only names beginning with jvm remain in the
      // table.
      val all = (json \ "metrics").as[Map[String, JsValue]].toSeq.sortBy(_._1)
      Ok(views.html.table(user, "Metrics of " + of, Seq("Name", "Value"), all.filter(_._1.startsWith(Option(prefilter).getOrElse(""))).map(m => Seq(m._1, m._2))))
    }
  }
}
