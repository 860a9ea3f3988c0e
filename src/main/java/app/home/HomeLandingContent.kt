package app.home

import com.landevo.app.network.graphql.model.Header

/**
 * Data class to hold the landing page content modules
 */
data class HomeLandingContent(
  val header: Header?,
  val carousel1Modules: ArrayList<*>,
  val carousel4Modules: ArrayList<*>,
  val carousel5Modules: ArrayList<*>,
  val landingFeatureContent5Modules: ArrayList<*>
)
