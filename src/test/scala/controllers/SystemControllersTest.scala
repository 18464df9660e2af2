/*
 * Covers the node pages, the metrics pages and the paged system overview. Each test drives Play
 * routes against a freshly seeded stub API and reads its in-memory nodes and systemmessages
 * collections to confirm state changes.
 */
package controllers

import controllers.Web._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test.Helpers._

class SystemControllersTest {

  @Test def nodes(): Unit = withApp { api =>
    // This is a def so each check re-reads node-2 after the preceding request changed it.
    def node = api.data("nodes")("node-2")
    assertTrue(text("/system/nodes").contains("beta.example.org"))
    assertTrue(text("/system/nodes/node-2").contains("/system/nodes/node-2/processing/pause"))
    // Pausing processing redirects back to the node's page and stores processing as false.
    assertEquals(Some("/system/nodes/node-2"), redirectLocation(post("/system/nodes/node-2/processing/pause")))
    assertFalse((node \ "processing").as[Boolean])
    assertEquals(SEE_OTHER, status(post("/system/nodes/node-2/processing/resume")))
    assertTrue((node \ "processing").as[Boolean])
    // The load balancer override is a GET whose last path segment, here dead, becomes lb_status.
    assertEquals(SEE_OTHER, status(get("/system/nodes/node-2/lb/override/dead")))
    assertEquals("dead", (node \ "lb_status").as[String])
    // The stub builds its thread dump from its own JVM threads, so at least the thread serving the
    // request shows as RUNNABLE.
    assertTrue(text("/system/threaddump/node-2").contains("RUNNABLE"))
    assertEquals(SEE_OTHER, status(get("/system/nodes/node-2/shutdown")))
    // Shutdown removes the node, so it leaves the list and its page then gives 404.
    assertFalse(text("/system/nodes").contains("node-2"))
    assertEquals(NOT_FOUND, status(get("/system/nodes/node-2")))
  }

  @Test def metrics(): Unit = withApp { api =>
    // The prefilter keeps only metrics named under jvm.memory, so jvm.threads.count must be
    // absent.
    val heap = text("/system/metrics/node/node-1?prefilter=jvm.memory")
    assertTrue(heap.contains("jvm.memory.heap.used") && !heap.contains("jvm.threads.count"))
    assertTrue(text("/system/metrics/master").contains("jvm.threads.count"))
    assertTrue(text("/system/metrics/radio/radio-1").contains("jvm.uptime"))
    // A metrics request for an unknown radio id gives 404.
    assertEquals(NOT_FOUND, status(get("/system/metrics/radio/radio-9")))
  }

  @Test def systemOverviewPages(): Unit = withApp { api =>
    // Adds system messages with ids 4 to 12 so that there are enough to need a second page.
    for (i <- 4 to 12) api.data("systemmessages")(i.toString) = Json.obj("id" -> i.toString, "timestamp" -> "now", "content" -> s"message $i.")
    val first = text("/system")
    assertTrue(first.contains("alpha.example.org") && first.contains("message 10.") && first.contains("/system?page=2"))
    val second = text("/system?page=2")
    // Message 10 falls on page one and message 11 on page two, and page two links no page 3, so
    // the messages split over exactly two pages.
    assertTrue(second.contains("message 11.") && !second.contains("message 10.") && !second.contains("page=3"))
  }
}
