// Stand-in for the log server's REST API, which cannot be had here; not the real server.
// JSON documents in memory, seeded from stubs/seed.json, on plain REST collection paths.
// GET /me is the signed-in user, whom the seed names; passwords are kept and never sent back.
package stubs

import com.sun.net.httpserver.{HttpExchange, HttpServer}
import java.lang.management.ManagementFactory
import java.net.{InetSocketAddress, URLDecoder}
import java.nio.file.{Files, Paths}
import java.util.UUID
import play.api.libs.json._
import scala.collection.JavaConverters._
import scala.collection.mutable

class ApiServer(requestedPort: Int) {

  private val seed = Json.parse(Files.readAllBytes(Paths.get("stubs/seed.json"))).as[JsObject]

  val signedIn = (seed \ "me").as[String]

  val data = mutable.Map((seed - "me").fields.map { case (collection, docs) =>
    collection -> mutable.LinkedHashMap(docs.as[Seq[JsObject]].map(d => (d \ "id").as[String] -> d): _*)
  }: _*)

  private val server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0)
  server.createContext("/", new com.sun.net.httpserver.HttpHandler { def handle(x: HttpExchange) = respond(x) })
  server.start()

  def port = server.getAddress.getPort

  def stop() = server.stop(0)

  private def decode(s: String) = URLDecoder.decode(s, "UTF-8")

  private def collection(name: String) = data.getOrElseUpdate(name, mutable.LinkedHashMap())

  private def shown(doc: JsObject) = doc - "password"

  private def respond(x: HttpExchange) {
    val query = Option(x.getRequestURI.getRawQuery).toSeq.flatMap(_.split("&")).map(_.split("=", 2)).map(kv => decode(kv(0)) -> decode(kv.lift(1).getOrElse(""))).toMap
    val text = new String(x.getRequestBody.readAllBytes, "UTF-8")
    val body = if (text.trim.isEmpty) Json.obj() else Json.parse(text).as[JsObject]
    val path = x.getRequestURI.getRawPath.split("/").filter(_.nonEmpty).map(decode).toList
    val (status, out) = answer(x.getRequestMethod, path, query, body)
    x.getResponseHeaders.add("Access-Control-Allow-Origin", "*")
    x.getResponseHeaders.add("Content-Type", "application/json")
    val bytes = Json.stringify(out).getBytes("UTF-8")
    x.sendResponseHeaders(status, bytes.length)
    x.getResponseBody.write(bytes)
    x.close()
  }

  private def answer(method: String, path: List[String], query: Map[String, String], body: JsObject): (Int, JsValue) = (method, path) match {
    case ("GET", List("messages", _, "analyze")) => 200 -> Json.obj("tokens" -> query("string").toLowerCase.split("[^\\p{L}\\p{N}]+").filter(_.nonEmpty))
    case ("GET", List("sources")) => 200 -> Json.obj("sources" -> collection("messages").values.groupBy(m => (m \ "fields" \ "source").as[String]).mapValues(_.size))
    case ("GET", List("me")) => 200 -> shown(data("users")(signedIn))
    case ("GET", List(name)) =>
      val docs = collection(name).values.filter(d => (query - "page" - "per_page").forall { case (k, v) => (d \ k).asOpt[JsValue].exists(_.toString.stripPrefix("\"").stripSuffix("\"") == v) }).toSeq
      val shownDocs = query.get("page").fold(docs) { page => val per = query("per_page").toInt; docs.slice((page.toInt - 1) * per, page.toInt * per) }
      200 -> Json.obj("total" -> docs.size, "items" -> shownDocs.map(shown))
    case ("POST", List(name)) =>
      val doc = body ++ Json.obj("id" -> (body \ "id").asOpt[String].getOrElse[String](UUID.randomUUID.toString.take(8)))
      collection(name)((doc \ "id").as[String]) = doc
      201 -> shown(doc)
    case (_, name :: id :: _) if !collection(name).contains(id) => 404 -> Json.obj("message" -> s"no $id in $name")
    case ("GET", List("nodes", _, "threaddump")) => 200 -> Json.obj("threaddump" -> Thread.getAllStackTraces.asScala.map { case (thread, stack) =>
      s""""${thread.getName}" ${thread.getState}""" + stack.map("\n    at " + _).mkString
    }.mkString("\n\n"))
    case ("GET", List(_, _, "metrics")) =>
      val memory = ManagementFactory.getMemoryMXBean
      200 -> Json.obj("metrics" -> Json.obj(
        "jvm.memory.heap.used" -> memory.getHeapMemoryUsage.getUsed, "jvm.memory.heap.committed" -> memory.getHeapMemoryUsage.getCommitted,
        "jvm.memory.nonheap.used" -> memory.getNonHeapMemoryUsage.getUsed, "jvm.threads.count" -> ManagementFactory.getThreadMXBean.getThreadCount,
        "jvm.uptime" -> ManagementFactory.getRuntimeMXBean.getUptime, "jvm.processors" -> Runtime.getRuntime.availableProcessors))
    case ("GET", List(name, id)) => 200 -> shown(collection(name)(id))
    case ("PUT", List(name, id)) =>
      collection(name)(id) = collection(name)(id) ++ body
      200 -> shown(collection(name)(id))
    case ("DELETE", List(name, id)) => 200 -> shown(collection(name).remove(id).get)
    case _ => 404 -> Json.obj("message" -> s"no route $method /${path.mkString("/")}")
  }
}

object ApiServer {
  def main(args: Array[String]) {
    println("API stand-in listening on port " + new ApiServer(args.headOption.fold(12900)(_.toInt)).port)
  }
}
