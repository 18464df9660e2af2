package controllers

import play.api.mvc.Controller

class MetricsController extends Controller {

  def ofNode(node_id: String, prefilter: String) = TODO

  def ofMasterNode(prefilter: String) = TODO

  def ofRadio(radio_id: String, prefilter: String) = TODO
}
