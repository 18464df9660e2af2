package controllers

import play.api.mvc.{Action, Controller}

object OpenSearchController extends Controller {

  def index() = Action { request =>
    val streams = routes.StreamsController.index().absoluteURL(request.secure)(request)
    Ok(<OpenSearchDescription xmlns="http://a9.com/-/spec/opensearch/1.1/">
      <ShortName>Log web interface</ShortName>
      <Description>The streams of the log web interface at {request.host}</Description>
      <Url type="text/html" template={streams + "?q={searchTerms}"}/>
    </OpenSearchDescription>).as("application/opensearchdescription+xml")
  }
}
