/*
 * Builds HandlerRefs for NodesController actions. Each one pairs the action taken from a
 * controller instance with a HandlerDef that records the class, method, parameter types, HTTP verb
 * and path. The instance is looked up through the current application's global, falling back to
 * DefaultGlobal when no application is running. Path parameters written as <[^/]+> match exactly
 * one non-empty segment without slashes.
 */
import play.core.Router.HandlerDef

package controllers.ref {

class ReverseNodesController {

    
  /**
   * The parameter types in the HandlerDef, here a single String, follow the action's arguments in
   * order. node_id fills the $node_id segment, so an id such as abc matches
   * system/nodes/abc/shutdown, while an id containing a slash cannot match.
   */
  def shutdown(node_id:String): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.NodesController]).shutdown(node_id), HandlerDef(this.getClass.getClassLoader, "", "controllers.NodesController", "shutdown", Seq(classOf[String]), "GET", """""", Routes.prefix + """system/nodes/$node_id<[^/]+>/shutdown""")
    )
  }
            
  /**
   * Here the node id sits at the end of system/threaddump/, not after system/nodes/ as in the
   * other routes of this class that take a node id.
   */
  def threadDump(node_id:String): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.NodesController]).threadDump(node_id), HandlerDef(this.getClass.getClassLoader, "", "controllers.NodesController", "threadDump", Seq(classOf[String]), "GET", """""", Routes.prefix + """system/threaddump/$node_id<[^/]+>""")
    )
  }
            
  /**
   * Pause and resume are the only routes in this class bound to POST; every other action here is
   * registered as GET.
   */
  def pauseMessageProcessing(node_id:String): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.NodesController]).pauseMessageProcessing(node_id), HandlerDef(this.getClass.getClassLoader, "", "controllers.NodesController", "pauseMessageProcessing", Seq(classOf[String]), "POST", """""", Routes.prefix + """system/nodes/$node_id<[^/]+>/processing/pause""")
    )
  }
            
  def resumeMessageProcessing(node_id:String): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.NodesController]).resumeMessageProcessing(node_id), HandlerDef(this.getClass.getClassLoader, "", "controllers.NodesController", "resumeMessageProcessing", Seq(classOf[String]), "POST", """""", Routes.prefix + """system/nodes/$node_id<[^/]+>/processing/resume""")
    )
  }
            
  def node(node_id:String): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.NodesController]).node(node_id), HandlerDef(this.getClass.getClassLoader, "", "controllers.NodesController", "node", Seq(classOf[String]), "GET", """""", Routes.prefix + """system/nodes/$node_id<[^/]+>""")
    )
  }
            
  /**
   * Takes no node id, so its parameter-type list is empty and its path has no pattern segment.
   */
  def nodes(): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.NodesController]).nodes(), HandlerDef(this.getClass.getClassLoader, "", "controllers.NodesController", "nodes", Seq(), "GET", """""", Routes.prefix + """system/nodes""")
    )
  }
            
  /**
   * The two String parameters give two classOf[String] entries, in the same order as the path
   * segments: node_id first, then status. For example, system/nodes/a/lb/override/b binds node_id
   * to a and status to b.
   */
  def overrideLbStatus(node_id:String, status:String): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.NodesController]).overrideLbStatus(node_id, status), HandlerDef(this.getClass.getClassLoader, "", "controllers.NodesController", "overrideLbStatus", Seq(classOf[String], classOf[String]), "GET", """""", Routes.prefix + """system/nodes/$node_id<[^/]+>/lb/override/$status<[^/]+>""")
    )
  }
            
    
}

}
