/*
 * Builds references to the extractor-management actions, each pairing a call to a controller
 * action with its routing metadata, so callers can reach that action without an HTTP request. Each
 * method asks the running application's global settings for the ExtractorsController instance and
 * uses DefaultGlobal when no application is started. It then pairs a call to the action of the
 * same name with a HandlerDef. The HandlerDef records the class loader, the controller and method
 * names, the parameter types, the HTTP verb and a path pattern appended to Routes.prefix.
 */
import play.core.Router.HandlerDef
import play.api.mvc.HandlerRef
import play.api.{ DefaultGlobal, Play }

package controllers.ref {

  /**
   * Holds no state; each method looks up the controller again on every call, so the instance comes
   * from whichever application is current at that moment.
   */
  class ReverseExtractorsController {

    /**
     * The parameter type list must match the action's arguments in count and order, here two
     * strings. In the pattern, $node_id<[^/]+> captures one non-empty segment with no slashes, so
     * after the prefix "system/inputs/n1/i1/extractors" binds node_id to n1 and input_id to i1.
     */
    def manage(node_id:String, input_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.ExtractorsController]).manage(node_id, input_id),
      HandlerDef(this.getClass.getClassLoader, "", "controllers.ExtractorsController", "manage", Seq(classOf[String], classOf[String]), "GET", " Extractors", Routes.prefix + "system/inputs/$node_id<[^/]+>/$input_id<[^/]+>/extractors")
    )


    /**
     * Unlike the other patterns, this one has no node segment, so only the input identifier is
     * captured from the path.
     */
    def manageGlobal(input_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.ExtractorsController]).manageGlobal(input_id),
      HandlerDef(this.getClass.getClassLoader, "", "controllers.ExtractorsController", "manageGlobal", Seq(classOf[String]), "GET", "", Routes.prefix + "system/inputs/$input_id<[^/]+>/extractors")
    )


    /**
     * Three segments are captured here; an extractor identifier containing a slash cannot match
     * its segment.
     */
    def editExtractor(node_id:String, input_id:String, extractor_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.ExtractorsController]).editExtractor(node_id, input_id, extractor_id),
      HandlerDef(this.getClass.getClassLoader, "", "controllers.ExtractorsController", "editExtractor", Seq(classOf[String], classOf[String], classOf[String]), "GET", "", Routes.prefix + "system/inputs/$node_id<[^/]+>/$input_id<[^/]+>/extractors/$extractor_id<[^/]+>/edit")
    )


    def exportExtractors(node_id:String, input_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.ExtractorsController]).exportExtractors(node_id, input_id),
      HandlerDef(this.getClass.getClassLoader, "", "controllers.ExtractorsController", "exportExtractors", Seq(classOf[String], classOf[String]), "GET", "", Routes.prefix + "system/inputs/$node_id<[^/]+>/$input_id<[^/]+>/extractors/export")
    )


    /**
     * A POST to a path ending in update; the verb and the final literal segment together set it
     * apart from the edit page under the same extractor path.
     */
    def update(node_id:String, input_id:String, extractor_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.ExtractorsController]).update(node_id, input_id, extractor_id),
      HandlerDef(this.getClass.getClassLoader, "", "controllers.ExtractorsController", "update", Seq(classOf[String], classOf[String], classOf[String]), "POST", "", Routes.prefix + "system/inputs/$node_id<[^/]+>/$input_id<[^/]+>/extractors/$extractor_id<[^/]+>/update")
    )


    /**
     * Shares its path with importExtractors, and only the verb differs: GET here for the page,
     * POST there for the submission.
     */
    def importExtractorsPage(node_id:String, input_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.ExtractorsController]).importExtractorsPage(node_id, input_id),
      HandlerDef(this.getClass.getClassLoader, "", "controllers.ExtractorsController", "importExtractorsPage", Seq(classOf[String], classOf[String]), "GET", "", Routes.prefix + "system/inputs/$node_id<[^/]+>/$input_id<[^/]+>/extractors/import")
    )


    /**
     * Uses the same path as manage and is told apart only by POST instead of GET.
     */
    def create(node_id:String, input_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.ExtractorsController]).create(node_id, input_id),
      HandlerDef(this.getClass.getClassLoader, "", "controllers.ExtractorsController", "create", Seq(classOf[String], classOf[String]), "POST", "", Routes.prefix + "system/inputs/$node_id<[^/]+>/$input_id<[^/]+>/extractors")
    )


    /**
     * Six string parameters are declared, but only node_id and input_id have segments in the path
     * pattern; the other four appear in the type list without a place in the path.
     */
    def newExtractor(node_id:String, input_id:String, extractor_type:String, field:String, example_index:String, example_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.ExtractorsController]).newExtractor(node_id, input_id, extractor_type, field, example_index, example_id),
      HandlerDef(this.getClass.getClassLoader, "", "controllers.ExtractorsController", "newExtractor", Seq(classOf[String], classOf[String], classOf[String], classOf[String], classOf[String], classOf[String]), "GET", "", Routes.prefix + "system/inputs/$node_id<[^/]+>/$input_id<[^/]+>/extractors/new")
    )


    def importExtractors(node_id:String, input_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.ExtractorsController]).importExtractors(node_id, input_id),
      HandlerDef(this.getClass.getClassLoader, "", "controllers.ExtractorsController", "importExtractors", Seq(classOf[String], classOf[String]), "POST", "", Routes.prefix + "system/inputs/$node_id<[^/]+>/$input_id<[^/]+>/extractors/import")
    )


    /**
     * Deletion is routed as a POST to a path ending in delete, not as an HTTP DELETE.
     */
    def delete(node_id:String, input_id:String, extractor_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.ExtractorsController]).delete(node_id, input_id, extractor_id),
      HandlerDef(this.getClass.getClassLoader, "", "controllers.ExtractorsController", "delete", Seq(classOf[String], classOf[String], classOf[String]), "POST", "", Routes.prefix + "system/inputs/$node_id<[^/]+>/$input_id<[^/]+>/extractors/$extractor_id<[^/]+>/delete")
    )

  }

}
