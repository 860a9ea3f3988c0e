// Stand-in for Apollo Kotlin 4's Fragment (Apollo 2 is the served package here): its Data marker is the shrunk u5.B_2.
package com.apollographql.apollo.api

interface Fragment {
  interface Data : u5.B_2
}
