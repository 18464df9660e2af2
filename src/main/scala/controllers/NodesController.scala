package controllers

import play.api.mvc.Controller

class NodesController extends Controller {

  def shutdown(node_id: String) = TODO

  def threadDump(node_id: String) = TODO

  def pauseMessageProcessing(node_id: String) = TODO

  def resumeMessageProcessing(node_id: String) = TODO

  def node(node_id: String) = TODO

  def nodes() = TODO

  def overrideLbStatus(node_id: String, status: String) = TODO
}
