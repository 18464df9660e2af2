/*
 * Lists, creates, edits and deletes users on the API server, and changes their password and
 * permissions. New users get the two permissions in newUserPermissions, which resetPermissions
 * restores. Edits look the user up first through withUser, so an unknown username gives 404. A
 * failed form bind redisplays the edit or new-user page with 400.
 */
package controllers

import lib.BreadcrumbList
import org.graylog2.restclient.lib.ApiClient
import org.graylog2.restclient.models.User
import play.api.data.Form
import play.api.data.Forms._
import play.api.libs.json.Json
import views.html.users

class UsersController extends AuthenticatedController {

  private val newUserPermissions = Seq("streams:read", "messages:read")

  private val newUser = Form(tuple("username" -> nonEmptyText, "full_name" -> text, "email" -> text, "password" -> nonEmptyText))

  /**
   * permissions arrives as free text, which saveChanges splits into a list.
   */
  private val changes = Form(tuple("full_name" -> text, "email" -> text, "permissions" -> text))

  private val password = Form(single("password" -> nonEmptyText))

  /**
   * Trail from the user list to one page, labelled title.
   */
  private def crumbs(title: String, call: play.api.mvc.Call) = BreadcrumbList("Users" -> routes.UsersController.index(), title -> call)

  private def editCrumbs(username: String) = crumbs(username, routes.UsersController.editUserForm(username))

  /**
   * Hands bodies a User model; a 404 from the API ends in the 404 page without running the body.
   */
  private def withUser(username: String)(body: User => scala.concurrent.Future[play.api.mvc.Result]) =
    found(ApiClient.get("/users/" + username))(json => body(new User(json)))

  def index() = page { user => _ =>
    ApiClient.list("/users").map(all => Ok(users.index(user, all.map(new User(_)))))
  }

  def newUserForm() = page { user => _ => Ok(users.new_user(user, crumbs("New user", routes.UsersController.newUserForm()))) }

  def create() = page { user => implicit request =>
    newUser.bindFromRequest.fold(_ => BadRequest(users.new_user(user, crumbs("New user", routes.UsersController.newUserForm()))), { case (username, fullName, email, secret) =>
      ApiClient.post("/users", Json.obj("id" -> username, "username" -> username, "full_name" -> fullName, "email" -> email, "password" -> secret, "permissions" -> newUserPermissions))
        .map(_ => Redirect(routes.UsersController.index()))
    })
  }

  def editUserForm(username: String) = page { user => _ =>
    withUser(username)(edited => Ok(users.edit(user, edited, editCrumbs(username))))
  }

  def saveChanges(username: String) = page { user => implicit request =>
    withUser(username) { edited =>
      changes.bindFromRequest.fold(_ => BadRequest(users.edit(user, edited, editCrumbs(username))), { case (fullName, email, permissions) =>
        // Commas and newlines both separate permissions, and empty pieces are dropped after
        // trimming. "streams:read, messages:read\n\n" gives the two entries streams:read and
        // messages:read.
        ApiClient.put("/users/" + username, Json.obj("full_name" -> fullName, "email" -> email, "permissions" -> permissions.split("[,\n]").map(_.trim).filter(_.nonEmpty)))
          .map(_ => Redirect(routes.UsersController.editUserForm(username)))
      })
    }
  }

  def changePassword(username: String) = page { user => implicit request =>
    withUser(username) { edited =>
      // A failed password bind redisplays the edit page, since the password form is posted from
      // there.
      password.bindFromRequest.fold(_ => BadRequest(users.edit(user, edited, editCrumbs(username))), secret =>
        ApiClient.put("/users/" + username, Json.obj("password" -> secret)).map(_ => Redirect(routes.UsersController.editUserForm(username))))
    }
  }

  def resetPermissions(username: String) = page { user => _ =>
    // Replaces whatever permissions the user had with the default two, with no prior lookup; an
    // API 404 gives the 404 page.
    found(ApiClient.put("/users/" + username, Json.obj("permissions" -> newUserPermissions)))(_ => Redirect(routes.UsersController.editUserForm(username)))
  }

  def delete(username: String) = page { user => _ =>
    found(ApiClient.delete("/users/" + username))(_ => Redirect(routes.UsersController.index()))
  }
}
