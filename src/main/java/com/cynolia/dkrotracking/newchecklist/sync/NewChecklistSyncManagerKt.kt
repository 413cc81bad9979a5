package com.cynolia.dkrotracking.newchecklist.sync
