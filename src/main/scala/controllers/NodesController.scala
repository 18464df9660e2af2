/*
 * Lists nodes, shows one node and its thread dump, and changes a node's state through the API
 * server. Shutdown issues a DELETE. Pause, resume and the load-balancer override each PUT a single
 * field through change and return to the node's page. Wherever found wraps the call, an unknown
 * node gives 404.
 */
package controllers

import org.graylog2.restclient.lib.ApiClient
import play.api.libs.json.{JsObject, Json}
import play.twirl.api.Html
import views.html.partials.link

class NodesController extends AuthenticatedController {

  def nodes() = page { user => _ =>
    // Each row turns the two booleans into yes/no and running/paused. A node lacking any read key
    // fails the whole page, since as throws.
    ApiClient.list("/nodes").map(all => Ok(views.html.table(user, "Nodes", Seq("Node", "Host", "Master", "Message processing", "Load balancer"), all.map { node =>
      val id = (node \ "id").as[String]
      // The id cell links to the node's own page.
      Seq(link(routes.NodesController.node(id), id), (node \ "host").as[String], if ((node \ "master").as[Boolean]) "yes" else "no",
        if ((node \ "processing").as[Boolean]) "running" else "paused", (node \ "lb_status").as[String])
    })))
  }

  def node(node_id: String) = page { user => _ => found(ApiClient.get("/nodes/" + node_id))(node => Ok(views.html.system.node(user, node))) }

  def threadDump(node_id: String) = page { user => _ =>
    found(ApiClient.get(s"/nodes/$node_id/threaddump")) { dump =>
      // The dump is HTML-escaped before being wrapped in pre, so markup in it shows as text; the
      // table has no columns or rows.
      Ok(views.html.table(user, "Thread dump of node " + node_id, Nil, Nil, Html("<pre>" + play.twirl.api.HtmlFormat.escape((dump \ "threaddump").as[String]) + "</pre>")))
    }
  }

  def shutdown(node_id: String) = page { user => _ => found(ApiClient.delete("/nodes/" + node_id))(_ => Redirect(routes.NodesController.nodes())) }

  def pauseMessageProcessing(node_id: String) = change(node_id, Json.obj("processing" -> false))

  def resumeMessageProcessing(node_id: String) = change(node_id, Json.obj("processing" -> true))

  /**
   * status comes from the URL as given and is passed through as lb_status.
   */
  def overrideLbStatus(node_id: String, status: String) = change(node_id, Json.obj("lb_status" -> status))

  /**
   * A 404 from the PUT becomes a 404 page; otherwise the browser returns to the node page.
   */
  private def change(node_id: String, fields: JsObject) = page { user => _ =>
    found(ApiClient.put("/nodes/" + node_id, fields))(_ => Redirect(routes.NodesController.node(node_id)))
  }
}
