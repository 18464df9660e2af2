/*
 * Takes one new user, bob, through creation, editing, a password change, a permission reset and
 * deletion, checking the stub's users collection after each step. A second test confirms that
 * empty usernames and passwords are refused without changing stored users.
 */
package controllers

import controllers.Web._
import org.junit.Assert._
import org.junit.Test
import play.api.test.Helpers._

class UsersControllerTest {

  @Test def users(): Unit = withApp { api =>
    def user(name: String) = api.data("users")(name)
    val list = text("/system/users")
    assertTrue(list.contains("Jane Doe") && list.contains("/system/users/edit/admin"))
    // The word secret is jane's seeded password, as the refusals test shows. It must never appear
    // on the list page.
    assertFalse(list.contains("secret"))
    assertEquals(OK, status(get("/system/users/new")))

    assertEquals(Some("/system/users"), redirectLocation(post("/system/users", "username" -> "bob", "full_name" -> "Bob", "email" -> "bob@example.org", "password" -> "pw1")))
    // The stub keeps the password exactly as posted, so the test can read it back.
    assertEquals(("Bob", "pw1"), ((user("bob") \ "full_name").as[String], (user("bob") \ "password").as[String]))
    // These are the permissions given at creation. They are captured now so the reset later can be
    // compared against them.
    val defaults = user("bob") \ "permissions"

    assertTrue(text("/system/users/edit/bob").contains("value=\"bob@example.org\""))
    // The permissions text "a:b, c\nd" is split on commas and line breaks with surrounding spaces
    // trimmed, giving a:b, c and d. The colon stays part of a permission.
    assertEquals(Some("/system/users/edit/bob"), redirectLocation(post("/system/users/save/bob", "full_name" -> "Robert", "email" -> "r@example.org", "permissions" -> "a:b, c\nd")))
    assertEquals(("Robert", Seq("a:b", "c", "d")), ((user("bob") \ "full_name").as[String], (user("bob") \ "permissions").as[Seq[String]]))

    assertEquals(SEE_OTHER, status(post("/system/users/password/bob", "password" -> "pw2")))
    assertEquals("pw2", (user("bob") \ "password").as[String])
    // Resetting permissions must bring back exactly the set bob had when he was created.
    assertEquals(SEE_OTHER, status(post("/system/users/resetpermissions/bob")))
    assertEquals(defaults, user("bob") \ "permissions")

    assertEquals(SEE_OTHER, status(post("/system/users/delete/bob")))
    assertFalse(api.data("users").contains("bob"))
    // Once bob is deleted, his edit page gives 404.
    assertEquals(NOT_FOUND, status(get("/system/users/edit/bob")))
  }

  @Test def refusals(): Unit = withApp { api =>
    assertEquals(BAD_REQUEST, status(post("/system/users", "username" -> "", "password" -> "pw")))
    assertEquals(BAD_REQUEST, status(post("/system/users", "username" -> "carl", "password" -> "")))
    assertEquals(BAD_REQUEST, status(post("/system/users/password/jane", "password" -> "")))
    // The seed holds two users. None of the refused posts added carl or changed jane's password.
    assertEquals((2, "secret"), (api.data("users").size, (api.data("users")("jane") \ "password").as[String]))
  }
}
