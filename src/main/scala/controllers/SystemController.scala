/*
 * Shows the nodes and one page of system messages, ten per page.
 */
package controllers

import org.graylog2.restclient.lib.ApiClient

class SystemController extends AuthenticatedController {

  private val perPage = 10

  def index(page: Integer) = this.page { user => _ =>
    for {
      nodes <- ApiClient.list("/nodes")
      // The last argument says whether more messages follow: a total of 25 gives true on page 2
      // (25 > 20) and false on page 3 (25 > 30 fails).
      messages <- ApiClient.get("/systemmessages", "page" -> page.toString, "per_page" -> perPage.toString)
    } yield Ok(views.html.system.index(user, nodes, (messages.get \ "items").as[Seq[play.api.libs.json.JsValue]], page, (messages.get \ "total").as[Int] > page * perPage))
  }
}
