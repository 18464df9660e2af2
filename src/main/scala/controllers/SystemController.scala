package controllers

import play.api.mvc.Controller

class SystemController extends Controller {

  def index(page: Integer) = TODO
}
