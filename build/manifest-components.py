#!/usr/bin/env python3
# Usage: manifest-components.py <repo> <list of built sources>  -- rewrites the components block of src/main/AndroidManifest.xml
# (build/update-excludes.sh leaves the list in target/excludes-work/keep)
import re, sys, os
repo, keep = sys.argv[1], sys.argv[2]
files = [l.strip() for l in open(keep) if l.strip()]
files += [os.path.join(dp, f) for dp, _, fs in os.walk(os.path.join(repo, 'stubs/java')) for f in fs if f.endswith('.java')]
sup, fq, supf = {}, {}, {}
for f in files:
    path = f if os.path.isabs(f) else os.path.join(repo, f)
    src = open(path, encoding='utf-8', errors='replace').read()
    pkg = re.search(r'^\s*package\s+([\w.]+)\s*;', src, re.M)
    m = re.search(r'public\s+(?:abstract\s+)?class\s+(\w+)(?:<[^{]*?>)?\s+extends\s+([\w.]+)', src)
    if not m: continue
    name = m.group(1)
    if '$' in os.path.basename(f) or name + '.java' != os.path.basename(f): continue
    full = (pkg.group(1) + '.' if pkg else '') + name
    sup.setdefault(name, m.group(2).split('.')[-1])
    fq[full] = None if re.search(r'public\s+abstract\s+class', src) else full
    supf[full] = m.group(2).split('.')[-1]
ACT = {'Activity', 'AppCompatActivity', 'FragmentActivity', 'ListActivity', 'PreferenceActivity'}
SRV = {'Service', 'IntentService'}
REC = {'BroadcastReceiver'}
def kind(full, seen=0):
    n = supf[full]
    if n in ACT: return 'activity'
    if n in SRV: return 'service'
    if n in REC: return 'receiver'
    while n in sup and seen < 20:
        n = sup[n]; seen += 1
        if n in ACT: return 'activity'
        if n in SRV: return 'service'
        if n in REC: return 'receiver'
    return None
INNER = {'com.velreza.auction.ui.activity.theme.ConversationActivity': '''            <intent-filter>
                <action android:name="android.intent.action.VIEW" />
                <category android:name="android.intent.category.DEFAULT" />
                <data android:host="com.velreza.auction" android:pathPrefix="/conversation/" android:scheme="rong" />
            </intent-filter>''',
         'com.velreza.auction.business.push.PushReceiver': '''            <intent-filter>
                <action android:name="com.velreza.auction.timetick" />
                <action android:name="android.intent.action.BOOT_COMPLETED" />
                <action android:name="android.intent.action.USER_PRESENT" />
            </intent-filter>'''}
out = []
for n in sorted(fq, key=lambda k: fq[k] or ''):
    k = kind(n)
    if k and fq[n] and not n.endswith('.SplashDakaActivity'):
        extra = INNER.get(fq[n])
        if extra:
            out.append('        <%s android:name="%s">\n%s\n        </%s>' % (k, fq[n], extra, k))
        else:
            out.append('        <%s android:name="%s" />' % (k, fq[n]))
m = os.path.join(repo, 'src/main/AndroidManifest.xml')
p = open(m).read()
a, b = '<!-- components:begin -->\n', '        <!-- components:end -->'
i, j = p.index(a) + len(a), p.index(b)
open(m, 'w').write(p[:i] + '\n'.join(out) + ('\n' if out else '') + p[j:])
print(len(out), 'components')
