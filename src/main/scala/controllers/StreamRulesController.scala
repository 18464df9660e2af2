/*
 * Renders one stream's rules page, with breadcrumbs back to the stream list and to this stream; an
 * unknown stream gives 404.
 */
package controllers

import org.graylog2.restclient.lib.ApiClient
import org.graylog2.restclient.models.Stream

class StreamRulesController extends AuthenticatedController {

  def index(stream_id: String) = page { user => _ =>
    found(ApiClient.get("/streams/" + stream_id)) { json =>
      val stream = new Stream(json)
      Ok(views.html.streams.rules(user, stream, StreamsController.crumbs(stream.getTitle, stream_id)))
    }
  }
}
