// Stand-in for Braze's IBrazeEndpointProvider (the SDK asks it for its API endpoint); nothing calls
// a member of it here.
package com.braze

interface IBrazeEndpointProvider
