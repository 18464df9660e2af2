/*
 * Serves one stored message, found by index and id, as raw JSON, as an HTML fragment of its
 * fields, or as the analyzer tokens of one field's value.
 */
package controllers

import org.graylog2.restclient.lib.ApiClient
import play.api.libs.json.{JsValue, Json}
import play.api.mvc.Action
import scala.concurrent.Future

class MessagesController extends AuthenticatedController {

  /**
   * Unlike page, this wrapper does not fetch the current user. A lookup returning no items answers
   * 404.
   */
  private def message(index: String, id: String)(body: JsValue => Future[play.api.mvc.Result]) = Action.async {
    ApiClient.list("/messages", "index" -> index, "id" -> id).flatMap(_.headOption.fold(now(NotFound("No such message")))(body))
  }

  def single(index: String, id: String) = message(index, id)(json => Ok(json))

  def partial(index: String, id: String) = message(index, id)(json => Ok(views.html.messages.partial((json \ "fields").as[Map[String, String]])))

  def analyze(index: String, id: String, field: String) = message(index, id) { json =>
    (json \ "fields" \ field).asOpt[String].fold(now(NotFound("No such field"))) { value =>
      // The field's value goes out as the string query parameter, and the answer's tokens member
      // is wrapped in a new object.
      ApiClient.get(s"/messages/$index/analyze", "string" -> value).map(tokens => Ok(Json.obj("tokens" -> tokens.get \ "tokens")))
    }
  }
}
