/*
 * Builds the Call values that views and redirects use, each path on top of Routes.prefix with
 * dynamic values encoded as UTF-8 path segments. Requests made from these calls come back through
 * the Routes table, so a path changed here must still match a pattern there.
 */
import Routes.prefix
import play.api.mvc.Call
import play.utils.UriEncoding.encodePathSegment

package controllers {

/**
 * Reverse routes of the actions that pages and redirects link to, on Routes.prefix as the ref
 * classes build their paths.
 */
object routes {

  /**
   * Call keeps the verb, so a form built from post(...) submits with POST. prefix is read on each
   * call, so setPrefix affects links built afterwards.
   */
  private def get(path: String) = Call("GET", prefix + path)

  private def post(path: String) = Call("POST", prefix + path)

  /**
   * Encodes a value as one segment: a/b becomes a%2Fb, so a value cannot add path segments.
   */
  private def segment(value: String) = encodePathSegment(value, "utf-8")

  object StreamsController {
    def index() = get("streams")
    def newStream() = get("streams/new")
    /**
     * Create posts to the same path newStream shows with GET; only the verb tells them apart.
     */
    def create() = post("streams/new")
    def update(stream_id: String) = post(s"streams/${segment(stream_id)}/update")
    def cloneStream(stream_id: String) = post(s"streams/${segment(stream_id)}/clone")
  }

  object StreamRulesController {
    def index(stream_id: String) = get(s"streams/${segment(stream_id)}/rules")
  }

  object Assets {
    def at(file: String) = get("assets/" + file)
  }

  object UsersController {
    def index() = get("system/users")
    def newUserForm() = get("system/users/new")
    def create() = post("system/users")
    def editUserForm(username: String) = get(s"system/users/edit/${segment(username)}")
    def saveChanges(username: String) = post(s"system/users/save/${segment(username)}")
    def changePassword(username: String) = post(s"system/users/password/${segment(username)}")
    def resetPermissions(username: String) = post(s"system/users/resetpermissions/${segment(username)}")
    def delete(username: String) = post(s"system/users/delete/${segment(username)}")
  }

  object SystemController {
    /**
     * Page 1 gives plain system with no query string; page 3 gives system?page=3, which Routes
     * reads from the query string.
     */
    def index(page: Integer = 1) = get("system" + (if (page == 1) "" else "?page=" + page))
  }

  object NodesController {
    def nodes() = get("system/nodes")
    def node(node_id: String) = get(s"system/nodes/${segment(node_id)}")
    /**
     * Shutdown and the load-balancer override are GET links, while pause and resume are POST.
     */
    def shutdown(node_id: String) = get(s"system/nodes/${segment(node_id)}/shutdown")
    /**
     * The thread dump lives under system/threaddump/<node>, not under the node's own path.
     */
    def threadDump(node_id: String) = get(s"system/threaddump/${segment(node_id)}")
    def pauseMessageProcessing(node_id: String) = post(s"system/nodes/${segment(node_id)}/processing/pause")
    def resumeMessageProcessing(node_id: String) = post(s"system/nodes/${segment(node_id)}/processing/resume")
    def overrideLbStatus(node_id: String, status: String) = get(s"system/nodes/${segment(node_id)}/lb/override/${segment(status)}")
  }

  object MetricsController {
    def ofNode(node_id: String) = get(s"system/metrics/node/${segment(node_id)}")
  }

  object SourcesController {
    def list() = get("sources")
  }

  object GrokPatternsController {
    def index() = get("system/grokpatterns")
    def upload() = post("system/grokpatterns/import")
  }

  object ExtractorsController {
    /**
     * Every extractor path shares system/inputs/<node>/<input>/extractors. For node-1 and gelf-1,
     * manage is system/inputs/node-1/gelf-1/extractors, and editing level-1 adds /level-1/edit.
     */
    private def input(node_id: String, input_id: String) = s"system/inputs/${segment(node_id)}/${segment(input_id)}/extractors"
    def manage(node_id: String, input_id: String) = get(input(node_id, input_id))
    def newExtractor(node_id: String, input_id: String) = get(input(node_id, input_id) + "/new")
    /**
     * Create posts to the manage path itself.
     */
    def create(node_id: String, input_id: String) = post(input(node_id, input_id))
    def editExtractor(node_id: String, input_id: String, extractor_id: String) = get(input(node_id, input_id) + s"/${segment(extractor_id)}/edit")
    def update(node_id: String, input_id: String, extractor_id: String) = post(input(node_id, input_id) + s"/${segment(extractor_id)}/update")
    def delete(node_id: String, input_id: String, extractor_id: String) = post(input(node_id, input_id) + s"/${segment(extractor_id)}/delete")
    def exportExtractors(node_id: String, input_id: String) = get(input(node_id, input_id) + "/export")
    def importExtractorsPage(node_id: String, input_id: String) = get(input(node_id, input_id) + "/import")
    /**
     * The import page and the import post share one path, told apart by the verb.
     */
    def importExtractors(node_id: String, input_id: String) = post(input(node_id, input_id) + "/import")
  }

  object MappersController {
    def index() = get("system/mappers")
  }
}

}
