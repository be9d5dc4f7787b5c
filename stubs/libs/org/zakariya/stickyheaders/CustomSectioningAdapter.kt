// Stand-in for CustomSectioningAdapter, which this app imports from the sticky headers package
// (org.zakariya.stickyheaders) but which is neither in this project nor among the library's
// classes. Its users only call SectioningAdapter members, so it is that adapter as an open base.
package org.zakariya.stickyheaders

open class CustomSectioningAdapter : SectioningAdapter()
