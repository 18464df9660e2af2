import controllers.ref._
import play.api.mvc.{Handler, HandlerRef, RequestHeader}
import play.core.{DynamicPart, PathPart, PathPattern, Router, StaticPart}

object Routes extends Router.Routes {

  private var _prefix = "/"

  def setPrefix(prefix: String) { _prefix = prefix }

  def prefix = _prefix

  private case class Route(verb: String, path: String, ref: (String => String) => HandlerRef[_]) {
    def pattern = PathPattern(StaticPart(prefix) +: """([:*])(\w+)|[^:*]+""".r.findAllMatchIn(path).map { m =>
      if (m.group(1) == null) StaticPart(m.matched) else DynamicPart(m.group(2), if (m.group(1) == ":") "[^/]+" else ".+", true): PathPart
    }.toSeq)
  }

  private val streams = new ReverseStreamsController
  private val users = new ReverseUsersController
  private val nodes = new ReverseNodesController
  private val metrics = new ReverseMetricsController
  private val messages = new ReverseMessagesController
  private val extractors = new ReverseExtractorsController
  private val input = "system/inputs/:node_id/:input_id/extractors"

  private val table = Seq(
    Route("GET", "assets/*file", p => new ReverseAssets().at("/public", p("file"))),
    Route("GET", "robots.txt", p => new ReverseAssets().at("/public", "robots.txt")),
    Route("GET", "opensearch.xml", p => new ReverseOpenSearchController().index()),
    Route("GET", "streams", p => streams.index()),
    Route("GET", "streams/new", p => streams.newStream()),
    Route("POST", "streams/new", p => streams.create()),
    Route("GET", "streams/:stream_id/edit", p => streams.edit(p("stream_id"))),
    Route("POST", "streams/:stream_id/update", p => streams.update(p("stream_id"))),
    Route("GET", "streams/:stream_id/clone", p => streams.cloneStreamForm(p("stream_id"))),
    Route("POST", "streams/:stream_id/clone", p => streams.cloneStream(p("stream_id"))),
    Route("GET", "streams/:stream_id/pause", p => streams.pause(p("stream_id"))),
    Route("GET", "streams/:stream_id/resume", p => streams.resume(p("stream_id"))),
    Route("GET", "streams/:stream_id/delete", p => streams.delete(p("stream_id"))),
    Route("GET", "streams/:stream_id/rules", p => new HandlerRef(new controllers.StreamRulesController().index(p("stream_id")),
      Router.HandlerDef(getClass.getClassLoader, "", "controllers.StreamRulesController", "index", Seq(classOf[String]), "GET", "", prefix + "streams/:stream_id/rules"))),
    Route("GET", "system/users", p => users.index()),
    Route("POST", "system/users", p => users.create()),
    Route("GET", "system/users/new", p => users.newUserForm()),
    Route("GET", "system/users/edit/:username", p => users.editUserForm(p("username"))),
    Route("POST", "system/users/save/:username", p => users.saveChanges(p("username"))),
    Route("POST", "system/users/password/:username", p => users.changePassword(p("username"))),
    Route("POST", "system/users/resetpermissions/:username", p => users.resetPermissions(p("username"))),
    Route("POST", "system/users/delete/:username", p => users.delete(p("username"))),
    Route("GET", "system", p => new ReverseSystemController().index(Option(p("page")).fold(1)(_.toInt))),
    Route("GET", "system/nodes", p => nodes.nodes()),
    Route("GET", "system/nodes/:node_id", p => nodes.node(p("node_id"))),
    Route("GET", "system/nodes/:node_id/shutdown", p => nodes.shutdown(p("node_id"))),
    Route("GET", "system/threaddump/:node_id", p => nodes.threadDump(p("node_id"))),
    Route("POST", "system/nodes/:node_id/processing/pause", p => nodes.pauseMessageProcessing(p("node_id"))),
    Route("POST", "system/nodes/:node_id/processing/resume", p => nodes.resumeMessageProcessing(p("node_id"))),
    Route("GET", "system/nodes/:node_id/lb/override/:status", p => nodes.overrideLbStatus(p("node_id"), p("status"))),
    Route("GET", "system/metrics/node/:node_id", p => metrics.ofNode(p("node_id"), p("prefilter"))),
    Route("GET", "system/metrics/master", p => metrics.ofMasterNode(p("prefilter"))),
    Route("GET", "system/metrics/radio/:radio_id", p => metrics.ofRadio(p("radio_id"), p("prefilter"))),
    Route("GET", "sources", p => new ReverseSourcesController().list()),
    Route("GET", "a/messages/:index/:id", p => messages.single(p("index"), p("id"))),
    Route("GET", "messages/:index/:id/partial", p => messages.partial(p("index"), p("id"))),
    Route("GET", "a/analyze/:index/:id/:field", p => messages.analyze(p("index"), p("id"), p("field"))),
    Route("GET", input, p => extractors.manage(p("node_id"), p("input_id"))),
    Route("POST", input, p => extractors.create(p("node_id"), p("input_id"))),
    Route("GET", "system/inputs/:input_id/extractors", p => extractors.manageGlobal(p("input_id"))),
    Route("GET", s"$input/new", p => extractors.newExtractor(p("node_id"), p("input_id"), p("extractor_type"), p("field"), p("example_index"), p("example_id"))),
    Route("GET", s"$input/:extractor_id/edit", p => extractors.editExtractor(p("node_id"), p("input_id"), p("extractor_id"))),
    Route("POST", s"$input/:extractor_id/update", p => extractors.update(p("node_id"), p("input_id"), p("extractor_id"))),
    Route("POST", s"$input/:extractor_id/delete", p => extractors.delete(p("node_id"), p("input_id"), p("extractor_id"))),
    Route("GET", s"$input/export", p => extractors.exportExtractors(p("node_id"), p("input_id"))),
    Route("GET", s"$input/import", p => extractors.importExtractorsPage(p("node_id"), p("input_id"))),
    Route("POST", s"$input/import", p => extractors.importExtractors(p("node_id"), p("input_id"))),
    Route("GET", "system/grokpatterns", p => new ReverseGrokPatternsController().index()),
    Route("POST", "system/grokpatterns/import", p => new ReverseGrokPatternsController().upload()),
    Route("GET", "system/mappers", p => new ReverseMappersController().index())
  )

  def documentation = table.map(r => (r.verb, prefix + r.path, r.ref(_ => null).sym))

  def routes = Function.unlift { request: RequestHeader =>
    table.view.filter(_.verb == request.method).flatMap { r =>
      r.pattern(request.path).map { params =>
        val path = params.mapValues(_.right.get)
        r.ref(name => path.getOrElse(name, request.getQueryString(name).orNull)).handler
      }
    }.headOption
  }
}
