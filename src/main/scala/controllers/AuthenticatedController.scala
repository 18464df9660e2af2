/*
 * Gives controllers page, which fetches the signed-in user from the API server before running the
 * action body. It also lifts plain Results into completed Futures and offers found, which turns a
 * resource the API does not have into a 404 page.
 */
package controllers

import org.graylog2.restclient.lib.ApiClient
import org.graylog2.restclient.models.User
import play.api.libs.json.JsValue
import play.api.mvc._
import scala.concurrent.Future
import scala.language.implicitConversions

/**
 * Base of the controllers whose pages show the signed-in user, whom the API server names.
 */
abstract class AuthenticatedController extends Controller {

  implicit val executionContext = play.api.libs.concurrent.Execution.Implicits.defaultContext

  implicit def now(result: Result): Future[Result] = Future.successful(result)

  /**
   * The user lookup runs first; if it fails, the body never runs and the action's Future fails.
   */
  def page(body: User => Request[AnyContent] => Future[Result]) = Action.async(request => ApiClient.currentUser.flatMap(body(_)(request)))

  def found(lookup: Future[Option[JsValue]])(body: JsValue => Future[Result]): Future[Result] =
    lookup.flatMap(_.fold(now(NotFound("Not found")))(body))
}
