/*
 * Drives requests through the app from withApp and checks both the rendered text and what api.data
 * holds afterwards. It covers the extractor lifecycle of one input, the refusals for bad input,
 * and grok pattern upload and the mapper table.
 */
package controllers

import controllers.Web._
import org.junit.Assert._
import org.junit.Test
import play.api.http.Writeable
import play.api.test.FakeRequest
import play.api.test.Helpers._

class ExtractorsControllersTest {

  /**
   * Manage path for input gelf-1 on node-1.
   */
  private val base = "/system/inputs/node-1/gelf-1/extractors"

  @Test def inputExtractors(): Unit = withApp { api =>
    // A def, so each use reads the extractors stored after the latest request.
    def extractors = api.data("extractors").values.toSeq
    assertTrue(text(base).contains("answered (\\d+)"))
    assertTrue(text("/system/inputs/global-syslog/extractors").contains("Syslog on every node"))
    assertTrue(text(base + "/new?extractor_type=regex&field=message&example_index=main&example_id=m1").contains("GET /index.html answered 200"))
    // A valid create answers with a redirect back to the manage page.
    assertEquals(Some(base), redirectLocation(post(base, "title" -> "Verb", "type" -> "regex", "source_field" -> "message", "target_field" -> "verb", "configuration" -> "^(\\w+)")))
    assertTrue(extractors.exists(e => (e \ "title").as[String] == "Verb" && (e \ "input").as[String] == "gelf-1"))

    assertTrue(text(base + "/level-1/edit").contains("value=\"Status code\""))
    assertEquals(SEE_OTHER, status(post(base + "/level-1/update", "title" -> "Code", "type" -> "regex", "source_field" -> "message", "target_field" -> "code", "configuration" -> "x")))
    // The update replaced target_field, checked directly in the stored data.
    assertEquals("code", (api.data("extractors")("level-1") \ "target_field").as[String])

    val exported = text(base + "/export")
    // Cuts the JSON out of the rendered page and undoes the HTML escaping of quotes, so it can be
    // posted back.
    val document = exported.substring(exported.indexOf("{"), exported.lastIndexOf("}") + 1).replace("&quot;", "\"")
    assertEquals(OK, status(get("/system/inputs/global/global-syslog/extractors/import")))
    // Importing onto global-syslog creates copies of both exported extractors there, since the
    // export dropped input and the import sets it.
    assertEquals(SEE_OTHER, status(post("/system/inputs/global/global-syslog/extractors/import", "extractors" -> document)))
    assertEquals(Set("Code", "Verb"), extractors.filter(e => (e \ "input").as[String] == "global-syslog").map(e => (e \ "title").as[String]).toSet)

    assertEquals(SEE_OTHER, status(post(base + "/level-1/delete")))
    // Deleting level-1 removes it from the stored data.
    assertFalse(api.data("extractors").contains("level-1"))
  }

  @Test def refusals(): Unit = withApp { api =>
    // JSON without an extractors array is refused with 400.
    assertEquals(BAD_REQUEST, status(post(base + "/import", "extractors" -> "{\"no\": 1}")))
    // A title of one space is blank after trim, so nothing is stored and exactly one extractor
    // remains.
    assertEquals(BAD_REQUEST, status(post(base, "title" -> " ", "type" -> "regex")))
    assertEquals(1, api.data("extractors").size)
    // An unknown input answers 404.
    assertEquals(NOT_FOUND, status(get("/system/inputs/node-1/none/extractors")))
  }

  @Test def grokPatternsAndMappers(): Unit = withApp { api =>
    val file = "# mine\n\nWORD [a-z]+\nYEAR \\d{4}\n"
    // Hand-built multipart body with one file field named patterns, the name upload reads.
    val body = s"""--Boundary7x\r\nContent-Disposition: form-data; name="patterns"; filename="p.txt"\r\nContent-Type: text/plain\r\n\r\n$file\r\n--Boundary7x--\r\n"""
    // An identity Writeable posts the raw bytes, so the multipart body reaches the app unchanged.
    val uploaded = route(FakeRequest(POST, "/system/grokpatterns/import").withHeaders(CONTENT_TYPE -> "multipart/form-data; boundary=Boundary7x"), body.getBytes)(new Writeable[Array[Byte]](identity, None)).get
    assertEquals(Some("/system/grokpatterns"), redirectLocation(uploaded))
    // The comment line and the blank line are skipped; WORD and YEAR join INT, which was stored
    // before the upload.
    assertEquals(Set("WORD", "INT", "YEAR"), api.data("grokpatterns").keySet)
    assertTrue(text("/system/grokpatterns").contains("<td>WORD</td><td>[a-z]+</td>"))
    assertTrue(text("/system/mappers").contains("<td>timestamp</td><td>date</td>"))
  }
}
