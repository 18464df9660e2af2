package controllers

import play.api.mvc.Controller

class MessagesController extends Controller {

  def single(index: String, id: String) = TODO

  def partial(index: String, id: String) = TODO

  def analyze(index: String, id: String, field: String) = TODO
}
