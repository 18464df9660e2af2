/*
 * Walks one stream through listing, creating, editing, cloning, pausing, resuming and deleting,
 * then checks that an empty title is refused on create, update and clone. After each step the test
 * reads the stub's in-memory streams collection through api.data. That confirms the change reached
 * the API, not only that the page redirected.
 */
package controllers

import controllers.Web._
import org.junit.Assert._
import org.junit.Test
import play.api.test.Helpers._

class StreamsControllerTest {

  @Test def streams(): Unit = withApp { api =>
    // This is a def, not a val, so every call reads the document as it stands after the latest
    // request.
    def stream(id: String) = api.data("streams")(id)
    assertTrue(text("/streams").contains("react-stream-component"))
    assertTrue(text("/streams/new").contains("action=\"/streams/new\""))

    assertEquals(Some("/streams"), redirectLocation(post("/streams/new", "title" -> "Web", "description" -> "web traffic")))
    assertTrue(api.data("streams").values.exists(s => (s \ "title").as[String] == "Web"))

    assertTrue(text("/streams/errors/edit").contains("value=\"Errors\""))
    assertEquals(SEE_OTHER, status(post("/streams/errors/update", "title" -> "Failures", "description" -> "bad")))
    assertEquals("Failures", (stream("errors") \ "title").as[String])

    assertEquals(OK, status(get("/streams/errors/clone")))
    // The clone form redirects to a page under the new stream's path.
    val rules = redirectLocation(post("/streams/errors/clone", "title" -> "Copy", "description" -> "copied")).get
    // A location such as /streams/<id>/... splits into "", "streams" and <id>, so index 2 is the
    // new stream's id.
    val copy = stream(rules.split("/")(2))
    // The copy takes the posted title but carries over the source stream's rules unchanged.
    assertEquals(("Copy", stream("errors") \ "rules"), ((copy \ "title").as[String], copy \ "rules"))
    assertTrue(text(rules).contains("<td>level</td>"))

    // Pause and resume are plain GETs that redirect. The paused flag is read back from the stored
    // document.
    assertEquals(SEE_OTHER, status(get("/streams/errors/pause")))
    assertTrue((stream("errors") \ "paused").as[Boolean])
    assertEquals(SEE_OTHER, status(get("/streams/errors/resume")))
    assertFalse((stream("errors") \ "paused").as[Boolean])

    assertEquals(SEE_OTHER, status(get("/streams/errors/delete")))
    assertFalse(api.data("streams").contains("errors"))
    // Once the stream is deleted, its edit page gives 404.
    assertEquals(NOT_FOUND, status(get("/streams/errors/edit")))
  }

  @Test def emptyTitleIsRefused(): Unit = withApp { api =>
    val created = post("/streams/new", "title" -> "", "description" -> "none")
    assertEquals(BAD_REQUEST, status(created))
    assertTrue(contentAsString(created).contains("<form"))
    assertEquals(BAD_REQUEST, status(post("/streams/errors/update", "title" -> "")))
    assertEquals(BAD_REQUEST, status(post("/streams/errors/clone", "title" -> "")))
    // The seed holds exactly one stream, errors. None of the three refused requests added a stream
    // or changed its title.
    assertEquals((1, "Errors"), (api.data("streams").size, (api.data("streams")("errors") \ "title").as[String]))
  }
}
