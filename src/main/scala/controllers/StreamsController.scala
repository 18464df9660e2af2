/*
 * Creates, edits, clones, pauses, resumes and deletes streams on the API server. One form with a
 * required title and a free description serves create, update and clone. A failed bind redisplays
 * the matching page with 400. Update and clone fetch the stream first, so an unknown id gives 404
 * before the form is bound. Breadcrumbs come from the companion's crumbs, which
 * StreamRulesController shares.
 */
package controllers

import lib.BreadcrumbList
import org.graylog2.restclient.lib.ApiClient
import org.graylog2.restclient.models.Stream
import play.api.data.Form
import play.api.data.Forms._
import play.api.libs.json.Json
import views.html.streams

class StreamsController extends AuthenticatedController {

  import StreamsController.crumbs

  /**
   * nonEmptyText refuses an empty title; the description may be empty but must be present to bind.
   */
  private val form = Form(tuple("title" -> nonEmptyText, "description" -> text))

  private val newCrumbs = BreadcrumbList("Streams" -> routes.StreamsController.index(), "New stream" -> routes.StreamsController.newStream())

  def index() = page { user => _ => Ok(streams.index(user)) }

  def newStream() = page { user => _ => Ok(streams.new_stream(user, newCrumbs)) }

  def create() = page { user => implicit request =>
    // New streams start unpaused and with an empty rule list.
    form.bindFromRequest.fold(_ => BadRequest(streams.new_stream(user, newCrumbs)), { case (title, description) =>
      ApiClient.post("/streams", Json.obj("title" -> title, "description" -> description, "paused" -> false, "rules" -> Json.arr()))
        .map(_ => Redirect(routes.StreamsController.index()))
    })
  }

  def edit(stream_id: String) = page { user => _ =>
    found(ApiClient.get("/streams/" + stream_id)) { json => val stream = new Stream(json); Ok(streams.edit(user, stream, crumbs(stream.getTitle, stream_id))) }
  }

  def update(stream_id: String) = page { user => implicit request =>
    found(ApiClient.get("/streams/" + stream_id)) { json =>
      val stream = new Stream(json)
      // The PUT carries only title and description.
      form.bindFromRequest.fold(_ => BadRequest(streams.edit(user, stream, crumbs(stream.getTitle, stream_id))), { case (title, description) =>
        ApiClient.put("/streams/" + stream_id, Json.obj("title" -> title, "description" -> description)).map(_ => Redirect(routes.StreamsController.index()))
      })
    }
  }

  def cloneStreamForm(stream_id: String) = page { user => _ =>
    // The breadcrumb title is read straight from the JSON, not through Stream.
    found(ApiClient.get("/streams/" + stream_id)) { json => Ok(streams.clone_stream(user, stream_id, crumbs((json \ "title").as[String], stream_id))) }
  }

  def cloneStream(stream_id: String) = page { user => implicit request =>
    found(ApiClient.get("/streams/" + stream_id)) { json =>
      form.bindFromRequest.fold(_ => BadRequest(streams.clone_stream(user, stream_id, crumbs((json \ "title").as[String], stream_id))), { case (title, description) =>
        // The clone copies the source's rules unchanged and starts unpaused. The redirect goes to
        // the new stream's rules page using the id in the POST answer, so that answer must carry
        // an id.
        ApiClient.post("/streams", Json.obj("title" -> title, "description" -> description, "paused" -> false, "rules" -> json \ "rules"))
          .map(created => Redirect(routes.StreamRulesController.index((created.get \ "id").as[String])))
      })
    }
  }

  def pause(stream_id: String) = setPaused(stream_id, paused = true)

  def resume(stream_id: String) = setPaused(stream_id, paused = false)

  /**
   * Pausing and resuming send only the paused flag; an API 404 gives the 404 page.
   */
  private def setPaused(stream_id: String, paused: Boolean) = page { user => _ =>
    found(ApiClient.put("/streams/" + stream_id, Json.obj("paused" -> paused)))(_ => Redirect(routes.StreamsController.index()))
  }

  def delete(stream_id: String) = page { user => _ =>
    found(ApiClient.delete("/streams/" + stream_id))(_ => Redirect(routes.StreamsController.index()))
  }
}

object StreamsController {

  /**
   * Two-level trail: the stream list, then the stream's title linking to its rules page.
   */
  def crumbs(title: String, id: String) = BreadcrumbList("Streams" -> routes.StreamsController.index(), title -> routes.StreamRulesController.index(id))
}
