/*
 * Checks the message detail, partial and analyze responses, the sources table, and the OpenSearch
 * and robots responses by routing fake requests through the Play application. Each test runs
 * inside withApp, so it talks to a freshly seeded in-memory API server. The expected ids, sources
 * and texts come from that server's seed documents.
 */
package controllers

import controllers.Web._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test.FakeRequest
import play.api.test.Helpers._

class MessagesControllersTest {

  @Test def messages(): Unit = withApp { api =>
    // Paths under /a/ answer with JSON. The message's source is read from its nested fields
    // object.
    assertEquals("web-1", (contentAsJson(get("/a/messages/main/m2")) \ "fields" \ "source").as[String])
    val partial = text("/messages/main/m2/partial")
    // The partial page must hold the message's fields but no full HTML page around them.
    assertTrue(partial.contains("<dd>GET /missing answered 404</dd>") && !partial.contains("<html"))
    // The tokens come out lowercase with punctuation dropped. This is because the stub's analyze
    // route lowercases the string and splits it on runs of characters that are neither letters nor
    // digits.
    assertEquals(Json.obj("tokens" -> Seq("checkpoint", "complete", "after", "3s")), contentAsJson(get("/a/analyze/main/m3/message")))
    // A message id that exists under main still gives 404 when asked for under another index.
    assertEquals(NOT_FOUND, status(get("/a/messages/other/m2")))
    assertEquals(NOT_FOUND, status(get("/messages/main/m9/partial")))
  }

  @Test def sources(): Unit = withApp { api =>
    assertTrue(text("/sources").contains("<td>web-1</td><td>2</td>"))
  }

  @Test def openSearchAndRobots(): Unit = withApp { api =>
    // A Host header is set because the search template URL is built from the requesting host.
    val description = route(FakeRequest(GET, "/opensearch.xml").withHeaders(HOST -> "logs.example.org")).get
    assertEquals(Some("application/opensearchdescription+xml"), contentType(description))
    assertTrue(contentAsString(description).contains("template=\"http://logs.example.org/streams?q={searchTerms}\""))
    assertTrue(text("/robots.txt").contains("Disallow: /"))
  }
}
