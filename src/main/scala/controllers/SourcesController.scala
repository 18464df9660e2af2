/*
 * Shows message counts per source, largest first: -_._2 sorts descending, so counts 5 and 12
 * appear as 12 then 5.
 */
package controllers

import org.graylog2.restclient.lib.ApiClient

class SourcesController extends AuthenticatedController {

  def list() = page { user => _ =>
    ApiClient.get("/sources").map { json =>
      Ok(views.html.table(user, "Sources", Seq("Source", "Messages"), (json.get \ "sources").as[Map[String, Int]].toSeq.sortBy(-_._2).map(s => Seq(s._1, s._2))))
    }
  }
}
