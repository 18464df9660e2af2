package controllers

import play.api.mvc.Controller

class SourcesController extends Controller {

  def list() = TODO
}
