package controllers

import play.api.mvc.Controller

class MappersController extends Controller {

  def index() = TODO
}
