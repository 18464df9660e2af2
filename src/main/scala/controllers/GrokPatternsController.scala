package controllers

import play.api.mvc.Controller

class GrokPatternsController extends Controller {

  def upload() = TODO

  def index() = TODO
}
