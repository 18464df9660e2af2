package controllers

import play.api.mvc.Controller

class ExtractorsController extends Controller {

  def manage(node_id: String, input_id: String) = TODO

  def manageGlobal(input_id: String) = TODO

  def editExtractor(node_id: String, input_id: String, extractor_id: String) = TODO

  def exportExtractors(node_id: String, input_id: String) = TODO

  def update(node_id: String, input_id: String, extractor_id: String) = TODO

  def importExtractorsPage(node_id: String, input_id: String) = TODO

  def create(node_id: String, input_id: String) = TODO

  def newExtractor(node_id: String, input_id: String, extractor_type: String, field: String, example_index: String, example_id: String) = TODO

  def importExtractors(node_id: String, input_id: String) = TODO

  def delete(node_id: String, input_id: String, extractor_id: String) = TODO
}
