package controllers

import play.api.mvc.Controller

object OpenSearchController extends Controller {

  def index() = TODO
}
