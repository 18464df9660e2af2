package controllers

import play.api.mvc.Result
import play.api.test.Helpers._
import play.api.test.{FakeApplication, FakeRequest}
import scala.concurrent.Future
import stubs.ApiServer

/** Runs the web interface against a stand-in API server of its own, as Play routes requests. */
object Web {

  def withApp[T](body: ApiServer => T): T = {
    val api = new ApiServer(0)
    try running(FakeApplication(additionalConfiguration = Map("api.url" -> s"http://127.0.0.1:${api.port}")))(body(api))
    finally api.stop()
  }

  def get(path: String): Future[Result] = route(FakeRequest(GET, path)).get

  def text(path: String): String = contentAsString(get(path))

  def post(path: String, form: (String, String)*): Future[Result] = route(FakeRequest(POST, path).withFormUrlEncodedBody(form: _*)).get
}
