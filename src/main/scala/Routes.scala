/*
 * Dispatches each request by walking a table of route builders, each a function from a parameter
 * lookup to a HandlerRef. The HandlerDef read out of that ref by reflection supplies the verb and
 * path pattern the request must match. routes keeps the entries with the request's method and
 * compiles each entry's pattern into a PathPattern. On the first match it rebuilds the entry with
 * the captured values to obtain the handler. documentation reuses the same definitions to list
 * every route.
 */
import controllers.ref._
import play.api.mvc.{HandlerRef, RequestHeader}
import play.core.Router.HandlerDef
import play.core.{DynamicPart, PathPart, PathPattern, Router, StaticPart}

/**
 * Every route is a ref class's HandlerRef; its HandlerDef gives the verb and path pattern that the
 * request must match.
 */
object Routes extends Router.Routes {

  /**
   * Path prefix that the inline table entries put in front of their patterns; controllers.routes
   * imports prefix and builds its reverse paths on it too.
   */
  private var _prefix = "/"

  def setPrefix(prefix: String) { _prefix = prefix }

  def prefix = _prefix

  /**
   * The handlerDef field of HandlerRef is read by reflection, so setAccessible has to run before
   * definition first calls get on it.
   */
  private val handlerDef = classOf[HandlerRef[_]].getDeclaredField("handlerDef")
  handlerDef.setAccessible(true)

  /**
   * Builds the entry with a lookup that answers null for every name, only to read its HandlerDef.
   * Builders must therefore tolerate null parameters: the SystemController entry wraps p("page")
   * in Option, so null gives page 1 instead of failing in toInt.
   */
  private def definition(route: (String => String) => HandlerRef[_]) = handlerDef.get(route(_ => null)).asInstanceOf[HandlerDef]

  /**
   * Reverse controllers shared by several entries; entries for the other controllers construct
   * theirs inside the builder.
   */
  private val streams = new ReverseStreamsController
  private val users = new ReverseUsersController
  private val nodes = new ReverseNodesController
  private val metrics = new ReverseMetricsController
  private val messages = new ReverseMessagesController
  private val extractors = new ReverseExtractorsController

  /**
   * Order matters, because routes returns the first entry whose verb and pattern both match. Each
   * entry reads its parameters by name through p, which yields a path capture, a query-string
   * value or null.
   */
  private val table: Seq[(String => String) => HandlerRef[_]] = Seq(
    p => new HandlerRef(controllers.Assets.at("/public", p("file")),
      HandlerDef(getClass.getClassLoader, "", "controllers.Assets", "at", Seq(classOf[String], classOf[String]), "GET", "", prefix + "assets/$file<.+>")),
    p => new ReverseAssets().at("/public", "robots.txt"),
    p => new ReverseOpenSearchController().index(),
    p => streams.index(),
    p => streams.newStream(),
    p => streams.create(),
    p => streams.edit(p("stream_id")),
    p => streams.update(p("stream_id")),
    p => streams.cloneStreamForm(p("stream_id")),
    p => streams.cloneStream(p("stream_id")),
    p => streams.pause(p("stream_id")),
    p => streams.resume(p("stream_id")),
    p => streams.delete(p("stream_id")),
    p => new HandlerRef(new controllers.StreamRulesController().index(p("stream_id")),
      HandlerDef(getClass.getClassLoader, "", "controllers.StreamRulesController", "index", Seq(classOf[String]), "GET", "", prefix + "streams/$stream_id<[^/]+>/rules")),
    p => users.index(),
    p => users.create(),
    p => users.newUserForm(),
    p => users.editUserForm(p("username")),
    p => users.saveChanges(p("username")),
    p => users.changePassword(p("username")),
    p => users.resetPermissions(p("username")),
    p => users.delete(p("username")),
    p => new ReverseSystemController().index(Option(p("page")).fold(1)(_.toInt)),
    p => nodes.nodes(),
    p => nodes.node(p("node_id")),
    p => nodes.shutdown(p("node_id")),
    p => nodes.threadDump(p("node_id")),
    p => nodes.pauseMessageProcessing(p("node_id")),
    p => nodes.resumeMessageProcessing(p("node_id")),
    p => nodes.overrideLbStatus(p("node_id"), p("status")),
    p => metrics.ofNode(p("node_id"), p("prefilter")),
    p => metrics.ofMasterNode(p("prefilter")),
    p => metrics.ofRadio(p("radio_id"), p("prefilter")),
    p => new ReverseSourcesController().list(),
    p => messages.single(p("index"), p("id")),
    p => messages.partial(p("index"), p("id")),
    p => messages.analyze(p("index"), p("id"), p("field")),
    p => extractors.manage(p("node_id"), p("input_id")),
    p => extractors.create(p("node_id"), p("input_id")),
    p => extractors.manageGlobal(p("input_id")),
    p => extractors.newExtractor(p("node_id"), p("input_id"), p("extractor_type"), p("field"), p("example_index"), p("example_id")),
    p => extractors.editExtractor(p("node_id"), p("input_id"), p("extractor_id")),
    p => extractors.update(p("node_id"), p("input_id"), p("extractor_id")),
    p => extractors.delete(p("node_id"), p("input_id"), p("extractor_id")),
    p => extractors.exportExtractors(p("node_id"), p("input_id")),
    p => extractors.importExtractorsPage(p("node_id"), p("input_id")),
    p => extractors.importExtractors(p("node_id"), p("input_id")),
    p => new ReverseGrokPatternsController().index(),
    p => new ReverseGrokPatternsController().upload(),
    p => new ReverseMappersController().index()
  )

  /**
   * One (verb, path pattern, controller.method) triple per entry, in table order.
   */
  def documentation = table.map(definition).map(d => (d.verb, d.path, d.controller + "." + d.method))

  /**
   * Function.unlift turns the Option-returning lookup into the partial function Router.Routes
   * expects, so a request no entry matches is simply outside its domain.
   */
  def routes = Function.unlift { request: RequestHeader =>
    // The view makes filter and flatMap lazy, so headOption stops at the first matching entry and
    // later patterns are not compiled for that request.
    table.view.filter(definition(_).verb == request.method).flatMap { route =>
      // Splits a pattern such as /streams/$stream_id<[^/]+>/rules into StaticPart("/streams/"),
      // DynamicPart("stream_id", "[^/]+", true) and StaticPart("/rules"). Group 1 is null only for
      // the literal runs, which tells the two cases apart.
      PathPattern("""\$(\w+)<([^>]+)>|[^$]+""".r.findAllMatchIn(definition(route).path).map { m =>
        if (m.group(1) == null) StaticPart(m.matched) else DynamicPart(m.group(1), m.group(2), true): PathPart
      }.toSeq)(request.path).map { params =>
        // Each capture arrives as an Either, and right.get takes its decoded value.
        val path = params.mapValues(_.right.get)
        // Rebuilds the entry with real parameters: a path capture wins, then the query string,
        // then null. For /system?page=3 the SystemController entry gets 3.
        route(name => path.getOrElse(name, request.getQueryString(name).orNull)).handler
      }
    }.headOption
  }
}
