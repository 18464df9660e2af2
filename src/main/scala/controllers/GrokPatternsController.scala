/*
 * Lists grok patterns from the API server and imports them from an uploaded text file holding one
 * name and pattern per line.
 */
package controllers

import org.graylog2.restclient.lib.ApiClient
import play.api.libs.json.Json
import scala.concurrent.Future

class GrokPatternsController extends AuthenticatedController {

  def index() = page { user => _ =>
    ApiClient.list("/grokpatterns").map(all => Ok(views.html.table(user, "Grok patterns", Seq("Name", "Pattern"),
      all.map(p => Seq((p \ "name").as[String], (p \ "pattern").as[String])), views.html.partials.upload(routes.GrokPatternsController.upload()))))
  }

  def upload() = page { user => request =>
    // Without a multipart file field named patterns the answer is 400.
    request.body.asMultipartFormData.flatMap(_.file("patterns")).fold(now(BadRequest("No file of patterns"))) { file =>
      // Reads the upload as UTF-8 and drops blank lines and lines starting with #.
      val lines = scala.io.Source.fromFile(file.ref.file, "UTF-8").getLines().map(_.trim).filter(l => l.nonEmpty && !l.startsWith("#")).toList
      // Each line splits at its first run of whitespace, so YEAR \d{4} gives name YEAR and pattern
      // \d{4}, and a pattern may itself contain spaces. A line with only a name is skipped by
      // collect.
      Future.sequence(lines.map(_.split("\\s+", 2)).collect { case Array(name, pattern) =>
        ApiClient.post("/grokpatterns", Json.obj("id" -> name, "name" -> name, "pattern" -> pattern))
      }).map(_ => Redirect(routes.GrokPatternsController.index()))
    }
  }
}
