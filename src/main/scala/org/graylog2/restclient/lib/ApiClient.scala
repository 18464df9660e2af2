/*
 * Wraps Play WS calls to the API server, turning each answer into an optional JSON value or a
 * failed Future; list and currentUser build on get.
 */
package org.graylog2.restclient.lib

import org.graylog2.restclient.models.User
import play.api.Play.current
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.json.{JsNull, JsValue}
import play.api.libs.ws.{WS, WSRequestHolder, WSResponse}
import scala.concurrent.Future

/**
 * Calls the API server at the URL of the api.url setting. Each call answers None when the server
 * has no such thing (404) and fails on any other error.
 */
object ApiClient {

  /**
   * api.url is read on every call. If it is unset, get throws NoSuchElementException while the
   * request is being built.
   */
  private def url(path: String) = WS.url(current.configuration.getString("api.url").get + path)

  private def call(request: WSRequestHolder => Future[WSResponse], path: String) = request(url(path)).map { response =>
    response.status match {
      case 404 => None
      // Any status under 300 succeeds. An empty body, as a 204 has, becomes JsNull instead of a
      // JSON parse error.
      case ok if ok < 300 => Some(if (response.body.isEmpty) JsNull else response.json)
      // Statuses 300 and above fail the Future, with the status, path and body in the message.
      case failed => throw new IllegalStateException(s"API server answered $failed to $path: ${response.body}")
    }
  }

  def get(path: String, query: (String, String)*): Future[Option[JsValue]] = call(_.withQueryString(query: _*).get(), path)

  def post(path: String, body: JsValue): Future[Option[JsValue]] = call(_.post(body), path)

  def put(path: String, body: JsValue): Future[Option[JsValue]] = call(_.put(body), path)

  def delete(path: String): Future[Option[JsValue]] = call(_.delete(), path)

  /**
   * Reads the answer's items array. A 404 makes found.get throw, failing the Future.
   */
  def list(path: String, query: (String, String)*): Future[Seq[JsValue]] = get(path, query: _*).map(found => (found.get \ "items").as[Seq[JsValue]])

  /**
   * The signed-in user is whatever /me answers; a 404 there fails the Future.
   */
  def currentUser: Future[User] = get("/me").map(found => new User(found.get))
}
