/*
 * Manages the extractors of one input on the API server: listing, creating blank or from an
 * example message, editing, deleting, exporting and importing as JSON. submitted flattens a form
 * post into a JsObject of the five names in the companion's fields. save rejects a blank title
 * with 400 before anything is stored. Most actions first look the input up through withInput, so
 * an unknown input gives 404, and every successful write redirects to the manage page of the same
 * node and input.
 */
package controllers

import org.graylog2.restclient.lib.ApiClient
import play.api.libs.json._
import play.api.mvc.{AnyContent, Request, Result}
import scala.concurrent.Future
import scala.util.Try
import views.html.extractors

class ExtractorsController extends AuthenticatedController {

  private def withInput(input_id: String)(body: JsValue => Future[Result]) = found(ApiClient.get("/inputs/" + input_id))(body)

  /**
   * First value of a url-encoded form field; a missing field, or a body that is not url-encoded,
   * gives an empty string.
   */
  private def field(request: Request[AnyContent], key: String) = request.body.asFormUrlEncoded.flatMap(_.get(key)).flatMap(_.headOption).getOrElse("")

  /**
   * Every name in ExtractorsController.fields is present in the result, so save can read title
   * with as[String] without a missing-key failure.
   */
  private def submitted(request: Request[AnyContent]) = JsObject(ExtractorsController.fields.map(key => key -> JsString(field(request, key))))

  /**
   * page is the form redisplayed on a blank title; a title of one space is blank after trim. store
   * runs only for a non-blank title, and its answer is only waited for.
   */
  private def save(node_id: String, input_id: String, request: Request[AnyContent], page: play.twirl.api.Html)(store: JsObject => Future[_]) = {
    val values = submitted(request)
    if ((values \ "title").as[String].trim.isEmpty) now(BadRequest(page))
    else store(values).map(_ => Redirect(routes.ExtractorsController.manage(node_id, input_id)))
  }

  /**
   * The input lookup comes before the listing, so a missing input gives 404 without listing its
   * extractors.
   */
  def manage(node_id: String, input_id: String) = page { user => _ =>
    withInput(input_id)(input => ApiClient.list("/extractors", "input" -> input_id).map(all => Ok(extractors.manage(user, node_id, input, all))))
  }

  /**
   * Uses the literal node id global, so the page's links point under
   * system/inputs/global/<input_id>.
   */
  def manageGlobal(input_id: String) = manage("global", input_id)

  def newExtractor(node_id: String, input_id: String, extractor_type: String, field: String, example_index: String, example_id: String) = page { user => _ =>
    withInput(input_id) { _ =>
      // String.valueOf turns an absent query parameter, which arrives as null, into the text null
      // rather than failing.
      ApiClient.list("/messages", "index" -> String.valueOf(example_index), "id" -> String.valueOf(example_id)).map { examples =>
        // The example is the named field of the first matching message. No match, an absent field
        // or a non-string value gives the form null.
        val example = examples.headOption.flatMap(m => (m \ "fields" \ field).asOpt[String]).orNull
        Ok(extractors.form(user, routes.ExtractorsController.create(node_id, input_id), Json.obj("type" -> extractor_type, "source_field" -> field), example))
      }
    }
  }

  def create(node_id: String, input_id: String) = page { user => request =>
    withInput(input_id) { _ =>
      // The form is rebuilt from the submitted values, so a 400 keeps what the user typed.
      val page = extractors.form(user, routes.ExtractorsController.create(node_id, input_id), submitted(request), null)
      // The input id from the path is added last and overwrites any input key, attaching the
      // extractor to this input.
      save(node_id, input_id, request, page)(values => ApiClient.post("/extractors", values + ("input" -> JsString(input_id))))
    }
  }

  def editExtractor(node_id: String, input_id: String, extractor_id: String) = page { user => _ =>
    found(ApiClient.get("/extractors/" + extractor_id))(extractor => Ok(extractors.form(user, routes.ExtractorsController.update(node_id, input_id, extractor_id), extractor, null)))
  }

  def update(node_id: String, input_id: String, extractor_id: String) = page { user => request =>
    found(ApiClient.get("/extractors/" + extractor_id)) { extractor =>
      // On a blank title this form shows the stored extractor, not the rejected values.
      val page = extractors.form(user, routes.ExtractorsController.update(node_id, input_id, extractor_id), extractor, null)
      // The PUT carries only the five form fields; the node and input ids stay in the path.
      save(node_id, input_id, request, page)(values => ApiClient.put("/extractors/" + extractor_id, values))
    }
  }

  def delete(node_id: String, input_id: String, extractor_id: String) = page { user => _ =>
    // The API's 404 becomes a 404 page; any other successful answer, even an empty body, redirects
    // to the list.
    found(ApiClient.delete("/extractors/" + extractor_id))(_ => Redirect(routes.ExtractorsController.manage(node_id, input_id)))
  }

  def exportExtractors(node_id: String, input_id: String) = page { user => _ =>
    ApiClient.list("/extractors", "input" -> input_id).map { all =>
      // Removing id and input lets the export be imported onto another input, where
      // importExtractors attaches that input's id.
      val document = Json.obj("extractors" -> all.map(_.as[JsObject] - "id" - "input"))
      Ok(extractors.json(user, "Export extractors", routes.ExtractorsController.exportExtractors(node_id, input_id), Json.prettyPrint(document)))
    }
  }

  def importExtractorsPage(node_id: String, input_id: String) = page { user => _ =>
    Ok(extractors.json(user, "Import extractors", routes.ExtractorsController.importExtractors(node_id, input_id), ""))
  }

  def importExtractors(node_id: String, input_id: String) = page { user => request =>
    withInput(input_id) { _ =>
      val text = field(request, "extractors")
      // Try catches both a JSON parse error and a failed as. Text whose extractors key is not an
      // array of objects therefore redisplays the pasted text with 400.
      Try((Json.parse(text) \ "extractors").as[Seq[JsObject]]).toOption.fold(now(BadRequest(extractors.json(user, "Import extractors", routes.ExtractorsController.importExtractors(node_id, input_id), text)))) { imported =>
        // All posts start at once and the redirect waits for every one. If any post fails the
        // whole action fails, though others may already be stored.
        Future.sequence(imported.map(e => ApiClient.post("/extractors", e - "id" + ("input" -> JsString(input_id))))).map(_ => Redirect(routes.ExtractorsController.manage(node_id, input_id)))
      }
    }
  }
}

object ExtractorsController {

  val fields = Seq("title", "type", "source_field", "target_field", "configuration")
}
