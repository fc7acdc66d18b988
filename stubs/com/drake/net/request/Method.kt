// Stand-in for drake Net (com.github.liangjingkanji:Net): request Method
package com.drake.net.request

/**
 * Only GET and POST here; drake Net's Method also has PUT, DELETE, HEAD and others.
 */
enum class Method { GET, POST }
