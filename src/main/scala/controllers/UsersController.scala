package controllers

import play.api.mvc.Controller

class UsersController extends Controller {

  def saveChanges(username: String) = TODO

  def create() = TODO

  def newUserForm() = TODO

  def resetPermissions(username: String) = TODO

  def changePassword(username: String) = TODO

  def editUserForm(username: String) = TODO

  def delete(username: String) = TODO

  def index() = TODO
}
