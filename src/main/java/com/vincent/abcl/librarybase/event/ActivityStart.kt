package com.vincent.abcl.librarybase.event

/** Posted whenever an activity starts (also on return from the background). */
class ActivityStart
