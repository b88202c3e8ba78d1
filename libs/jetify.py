#!/usr/bin/env python3
"""jetify.py CLASSES_DIR PKG... : rewrites the android.support references of the class files under the given
package folders (libraries published against the support library) to their androidx classes, as Jetifier does."""
import os, re, struct, sys
MAP = [('android/support/annotation/', 'androidx/annotation/'),
       ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
       ('android/support/v4/view/animation/', 'androidx/interpolator/view/animation/'),
       ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
       ('android/support/v4/view/', 'androidx/core/view/'),
       ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
       ('android/support/v4/graphics/', 'androidx/core/graphics/'),
       ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
       ('android/support/v4/app/', 'androidx/core/app/'),
       ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
       ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
       ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout')]
PAT = re.compile(r'android/support/[A-Za-z0-9_/$]*')
def sub(m):
    s = m.group(0)
    for a, b in MAP:
        if s.startswith(a): return b + s[len(a):]
    return s
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
def fix(path):
    d = open(path, 'rb').read()
    n = struct.unpack('>H', d[8:10])[0]
    out = [d[:10]]; i = 10; k = 1; changed = False
    while k < n:
        tag = d[i]
        if tag == 1:
            ln = struct.unpack('>H', d[i + 1:i + 3])[0]
            s = d[i + 3:i + 3 + ln]
            t = PAT.sub(sub, s.decode('utf-8', 'surrogateescape')).encode('utf-8', 'surrogateescape')
            changed |= t != s
            out.append(b'\x01' + struct.pack('>H', len(t)) + t); i += 3 + ln
        else:
            sz = SIZES[tag]; out.append(d[i:i + 1 + sz]); i += 1 + sz
            if tag in (5, 6): k += 1
        k += 1
    if changed: open(path, 'wb').write(b''.join(out) + d[i:])
root = sys.argv[1]
for pkg in sys.argv[2:]:
    for dp, _, fs in os.walk(os.path.join(root, pkg)):
        for f in fs:
            if f.endswith('.class'): fix(os.path.join(dp, f))
