// Stand-in for Compose's DrawScope under the made-up name RenderScope (what a source draws into); only the type is used.
package app.render

interface RenderScope
